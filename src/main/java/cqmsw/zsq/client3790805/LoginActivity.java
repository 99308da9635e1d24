package cqmsw.zsq.client3790805;

import android.app.Activity;

public class LoginActivity extends Activity {
}
