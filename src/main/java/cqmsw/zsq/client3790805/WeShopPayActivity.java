package cqmsw.zsq.client3790805;

import android.app.Activity;

/**
 * Pays for submitted orders ("TID" or "TIDs") by one of their pay types ("PayTypeList").
 */
public class WeShopPayActivity extends Activity {
}
