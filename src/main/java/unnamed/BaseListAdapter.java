package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cqmsw.zsq.client3790805.BaseActivity;

import java.util.List;

/**
 * A list adapter whose rows come from createItemView; the subclasses keep the activity and list.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List list) {
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}
}
