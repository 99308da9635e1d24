package unnamed;

/**
 * The newest content of a check, as the notification hands it to AlarmAlert.
 */
final class ZhuiItem {
	String newContent;
	long newLastId;
	int zhuiType;
	int zhuiId;
	int scid;
	int softId;
}
