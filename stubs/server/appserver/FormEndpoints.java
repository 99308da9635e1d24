/*
 * Part of the server stand-in (see AppServer): the server-defined form pages and the choices that
 * belong to a chosen value (/action/Catalog).
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class FormEndpoints {
	private FormEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/action/Form", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONArray forms = server.data.getJSONArray("forms");
				int actionId = AppServer.intParam(params, "ActionID", 0);
				for (int i = 0; i < forms.length(); i++) {
					JSONObject form = forms.getJSONObject(i);
					if (form.getInt("actionId") == actionId) {
						JSONObject reply = new JSONObject(form.toString());
						reply.remove("actionId");
						return reply.put("StatusInfo", AppServer.status(true, "").getJSONObject("StatusInfo"));
					}
				}
				return AppServer.status(false, "No such form");
			}
		});
		server.register("/action/Catalog", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject catalog = server.data.getJSONObject("catalogs").optJSONObject(String.valueOf(params.get("CataLogID")));
				JSONArray options = catalog == null ? null : catalog.optJSONArray(String.valueOf(params.get("CataValue")));
				if (options == null) {
					return AppServer.status(false, "No choices for " + params.get("CataValue"));
				}
				return AppServer.status(true, "").put("options", options);
			}
		});
	}
}
