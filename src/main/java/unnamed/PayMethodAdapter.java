/*
 * Lists the payment methods held in WeShopPayActivity.payMethods. Each row shows a logo drawable
 * looked up by name from the method type, the method name, and a PayMethodClickListener bound to
 * the row position. The adapter holds the activity's list reference, not a copy made here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.WeShopPayActivity;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter {

	public PayMethodAdapter(WeShopPayActivity weShopPayActivity, Context context) {
		activity = weShopPayActivity;
		methods = weShopPayActivity.payMethods;
		this.context = context;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() {
		return methods.size();
	}

	@Override
	public Object getItem(int position) {
		return methods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is never reused.
		View view = inflater.inflate(R.layout.payment_method_item, null);
		ImageView imageview = (ImageView) view.findViewById(R.id.aff_pic);
		TextView textview = (TextView) view.findViewById(R.id.aff_name);
		
		// Logo names: type 3 uses paylogo_1, type 4 uses paylogo_2, type 5 uses paylogo_5, and any
		// other type n uses paylogo_n. For example, type 2 gives paylogo_2, the same logo as type
		// 4. getIdentifier returns 0 when no drawable has that name.
		if(((PayMethodItem)methods.get(position)).type == 3){
			int resId = activity.getResources().getIdentifier("paylogo_" + 1, "drawable", activity.getPackageName());
			imageview.setImageResource(resId);
		}else if(((PayMethodItem)methods.get(position)).type == 4){
			int resId = activity.getResources().getIdentifier("paylogo_" + 2, "drawable", activity.getPackageName());
			imageview.setImageResource(resId);
		}else if(((PayMethodItem)methods.get(position)).type == 5){
			int resId = activity.getResources().getIdentifier("paylogo_" + 5, "drawable", activity.getPackageName());
			imageview.setImageResource(resId);
		}else{
			int resId = activity.getResources().getIdentifier("paylogo_" + ((PayMethodItem)methods.get(position)).type, "drawable", activity.getPackageName());
			imageview.setImageResource(resId);
		}
		
		textview.setText(((PayMethodItem)methods.get(position)).name);
		view.setOnClickListener(new PayMethodClickListener(this, position));
		return view;
	}
	
	ArrayList methods;
	Context context;
	WeShopPayActivity activity;
	private LayoutInflater inflater;
}
