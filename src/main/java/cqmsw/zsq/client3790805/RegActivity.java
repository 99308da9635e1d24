package cqmsw.zsq.client3790805;

import android.app.Activity;

public class RegActivity extends Activity {
}
