/*
 * Feeds the pay list activity's payChannels to a list view. Each row is inflated fresh and shows a
 * drawable looked up by the name paylogo_ plus the channel id, next to the channel title. Each row
 * also gets a click listener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.PaylistActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

public final class PayChannelAdapter extends BaseAdapter {
    final PaylistActivity activity;
    ArrayList channels;
    Context context;
    private LayoutInflater inflater;

    public PayChannelAdapter(PaylistActivity activity, Context context) {
        this.activity = activity;
        // Holds the activity's list itself rather than a copy, so changes to payChannels appear
        // once the list view refreshes.
        this.channels = activity.payChannels;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.channels.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.channels.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row.
        View vi = this.inflater.inflate(R.layout.paylist_item, (ViewGroup) null);
        ImageView imgLogo = (ImageView) vi.findViewById(R.id.imgLogo);
        TextView text = (TextView) vi.findViewById(R.id.text);
        // Resolves the logo by name at run time, so channel 2 looks for drawable paylogo_2;
        // getIdentifier returns 0 when no such drawable exists.
        imgLogo.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayChannel) this.channels.get(position)).channelId, "drawable", this.activity.getPackageName()));
        text.setText(((PayChannel) this.channels.get(position)).title);
        vi.setOnClickListener(new PayChannelClickListener(this, position));
        return vi;
    }
}
