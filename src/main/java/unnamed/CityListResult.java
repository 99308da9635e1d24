/*
 * Parses a city list reply: the status, whether the places have smaller areas, and the places, an
 * empty list when cities is missing.
 */
package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The places inside one place (the provinces for id 0).
 */
public class CityListResult implements Serializable {

	/**
	 * Serializable lets CityListLoadTask put the whole result into an Intent extra.
	 */
	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public boolean hasChildren;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		hasChildren = reply.optBoolean("hasChildren");
		JSONArray all = reply.optJSONArray("cities");
		for (int i = 0; all != null && i < all.length(); i++) {
			cities.add(new CityItem(all.optJSONObject(i)));
		}
	}
}
