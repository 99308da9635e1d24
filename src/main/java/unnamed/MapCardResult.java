package unnamed;

/** The card of a place: its name, address, information, phone and "latitude,longitude". */
public class MapCardResult {
	public JsonStatusParser status;
	public String name;
	public String address;
	public String info;
	public String tel;
	public String location;

	public MapCardResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		name = reply.optString("name", "");
		address = reply.optString("address", "");
		info = reply.optString("info", "");
		tel = reply.optString("tel", "");
		location = reply.optString("location", "");
	}
}
