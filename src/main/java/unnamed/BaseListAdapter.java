package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cqmsw.zsq.client3790805.BaseActivity;

import java.util.List;

/** A list adapter of a BaseActivity screen; subclasses build each row in createItemView. */
public abstract class BaseListAdapter extends BaseAdapter {

	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
