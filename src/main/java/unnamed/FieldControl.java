package unnamed;

import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A field of a form page: its definition, the view that edits it and its current choices.
 */
public class FieldControl {
	public Definition def;
	public View control;
	public ArrayList<OptionTag> options;

	public FieldControl(JSONObject o) {
		def = new Definition();
		def.key = o.optString("key", "");
		def.kind = o.optString("kind", "text");
		def.title = o.optString("title", "");
		def.catalogId = o.optString("catalogId", "");
		def.parent = o.optString("parent", "");
		options = OptionTag.parseList(o.optJSONArray("options"));
	}

	public static class Definition {
		public String key;
		public String kind;
		public String title;
		public String catalogId;
		public String parent;
	}
}
