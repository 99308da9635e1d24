/*
 * Builds the user-account screen by inflating userinfo and setting the header title. It fills the
 * name and password rows from the login preferences and wires the login button to
 * UserInfoClickListener with the saved login string. Everything is read once in this constructor,
 * so the screen shows the preference values as of creation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.UserInfoActivity;

public final class UserInfoLayout extends RelativeLayout {

	public UserInfoLayout(UserInfoActivity userInfoActivity, Context context) {
		super(context);
		activity = userInfoActivity;
		inflate(context, R.layout.userinfo, this);
		String actionbarTitle = getResources().getString(R.string.str_useraccount);
		activity.setHeaderTitle(actionbarTitle, null);
		
		SharedPreferences sharePreferences = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE);//登陆状态的读取
	    String username = sharePreferences.getString("username", "");
	    // An empty saved password is shown as the str_null text; any other value is displayed as
	    // stored.
	    String userPassword = sharePreferences.getString("password", "");
		(((TextView)findViewById(R.id.userinfo_name))).setText(userInfoActivity.getString(R.string.str_auto_course) + "：" + username);
		(((TextView) findViewById(R.id.userinfo_pwd))).setText(userInfoActivity.getString(R.string.str_no_1098_password) + "：" + (userPassword.equals("") ? userInfoActivity.getString(R.string.str_null) : userPassword));
		TextView loginTextView = (TextView)findViewById(R.id.ok_btn);
		String loginStr = (userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE)).getString("loginstr", "");//登陆状态
	    // Only the logged-out case relabels the button to try_login; when logged in, the label
	    // from the layout file stays.
	    if (loginStr.equals("")){
	    	loginTextView.setText(getResources().getString(R.string.try_login));
	    }
	    // The same loginStr later decides which dialog the click opens.
	    loginTextView.setOnClickListener(new UserInfoClickListener(this, userInfoActivity, loginStr));
	}
	
	/**
	 * Listeners reach the activity through this field.
	 */
	final UserInfoActivity activity;
}
