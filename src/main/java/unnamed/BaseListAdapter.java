package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cqmsw.zsq.client3790805.BaseActivity;

import java.util.List;

/**
 * A list adapter of a screen: each subclass builds its rows in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List items) {
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
