package cqmsw.zsq.client3790805;

import android.app.Activity;

public class OptionListActivity extends Activity {
}
