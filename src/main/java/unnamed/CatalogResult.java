package unnamed;

import java.util.ArrayList;

/**
 * The reply of /action/Catalog: the choices that belong to a chosen value.
 */
public class CatalogResult {
	public JsonStatusParser status;
	public ArrayList options;

	public CatalogResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		options = OptionTag.parseList(reply.optJSONArray("options"));
	}
}
