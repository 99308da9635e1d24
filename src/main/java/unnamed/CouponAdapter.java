/*
 * Supplies the list rows for the coupon screen from a list of CouponItem objects, picking a row
 * layout by coupon type and by userCouponId. Types 1 and 3 share a compact detail layout and type
 * 2 uses a thumbnail layout. Any item with a nonzero userCouponId gets the full layout, whose
 * status and code buttons get listeners built from this adapter and the item. Each layout stores
 * its looked-up child views in a holder set as the row's tag. A recycled row is reused only when
 * its tag is a holder of the kind needed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.MyCouponActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter
{
    /**
     * This is a raw list, and getView casts each element to CouponItem, so it must hold only
     * CouponItem objects.
     */
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible so the row listeners built here can reach the activity; it also supplies the
     * format strings and is passed to each holder.
     */
    final MyCouponActivity activity;
    
    public CouponAdapter(MyCouponActivity activity, Context context, ArrayList items)
    {
        super();
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // The switch below handles only types 1, 2 and 3; for any other type no branch runs and
        // convertView is returned unchanged.
        CouponItem ci = (CouponItem)items.get(position);
        Resources r = activity.getResources();
        
        switch (ci.type)
        {
            case 1:
            case 3:
            {
                // A userCouponId of 0 selects the compact detail row; any other value selects the
                // full row with status and code buttons.
                if (ci.userCouponId == 0)
                {
                    CouponDetailHolder holder;
                    // A recycled row is kept only if its tag is this holder type. Untagged rows
                    // and rows built for another layout are replaced by a fresh inflation.
                    // Example: a thumbnail row scrolled into a type 1 position fails the
                    // instanceof test and is inflated anew.
                    if (v == null || v.getTag() == null || (!(v.getTag() instanceof CouponDetailHolder)))
                    {
                        holder = new CouponDetailHolder(activity);
                        v = inflater.inflate(R.layout.coupon_detail_container, null);
                        holder.couponIcon = (ImageView)v.findViewById(R.id.couponIcon);
                        holder.couponTitle = (TextView)v.findViewById(R.id.title);
                        holder.couponValidity = (TextView)v.findViewById(R.id.couponValidity);
                        holder.couponAmount = (TextView)v.findViewById(R.id.couponAmount);
                        holder.couponNote = (TextView)v.findViewById(R.id.couponNote);
                        v.setTag(holder);
                    }
                    else
                    {
                        holder = (CouponDetailHolder)v.getTag();
                    }
                    
                    holder.couponTitle.setText(ci.title);
                    // Cleared first because the row may be recycled; without this, an item with no
                    // summary would show the previous item's text.
                    holder.couponValidity.setText("");
                    if (ci.summary != null)
                    {
                        holder.couponValidity.setText(ci.summary.getText());
                    }
                    if (ci.amountInfo != null)
                    {
                        holder.couponAmount.setVisibility(View.VISIBLE);
                        // couponBtnCopyAmount is a format string filled with amountInfo.amount.
                        // The view is hidden when there is no amountInfo, so a recycled row never
                        // shows a stale amount.
                        holder.couponAmount.setText(String.format(r.getString(R.string.couponBtnCopyAmount), ci.amountInfo.amount));   
                    }
                    else
                    {
                        holder.couponAmount.setVisibility(View.GONE);
                    }
                    if (ci.hasValidity)
                    {
                        // startDate and endDate must be non-null when hasValidity is true. Hyphens
                        // inside each date become dots and the two are joined by a hyphen, so
                        // a-b-c and d-e-f show as the prefix followed by a.b.c-d.e.f.
                        holder.couponNote.setText(context.getResources().getString(R.string.couponValidityPre) + ci.startDate.replace("-", ".") + "-" + ci.endDate.replace("-", "."));
                    }
                    else
                    {
                        holder.couponNote.setText(context.getResources().getString(R.string.couponValidityPre) + context.getResources().getString(R.string.couponValidityNone));
                    }
                    // Only types 1 and 3 reach this branch, so exactly one of the two icons is
                    // set.
                    if (ci.type == 1) 
                    {
                        holder.couponIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.type1));
                    }
                    else if (ci.type == 3) 
                    {
                        holder.couponIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.type3));
                    }
                }
                else
                {
                    CouponFullHolder holder;
                    if (v == null || v.getTag() == null || (!(v.getTag() instanceof CouponFullHolder)))
                    {
                        holder = new CouponFullHolder(activity);
                        v = inflater.inflate(R.layout.coupon_full_container, null);
                        holder.fullIcon = (ImageView)v.findViewById(R.id.couponIcon);
                        holder.fullTitle = (TextView)v.findViewById(R.id.title);
                        holder.fullValidity = (TextView)v.findViewById(R.id.couponValidity);
                        holder.fullAmount = (TextView)v.findViewById(R.id.couponAmount);
                        holder.fullNote = (TextView)v.findViewById(R.id.fullNote);
                        holder.fullStatus = (TextView)v.findViewById(R.id.couponStatus);
                        holder.fullCode = (TextView)v.findViewById(R.id.couponCodeBtn);
                        holder.fullUsage = (TextView)v.findViewById(R.id.couponUsage);
                        v.setTag(holder);
                    }
                    else
                    {
                        holder = (CouponFullHolder)v.getTag();
                    }
                    
                    holder.fullTitle.setText(ci.title);
                    if (ci.type == 1) 
                    {
                        holder.fullIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.type1));
                    }
                    else if (ci.type == 3) 
                    {
                        holder.fullIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.type3));
                    }
                    // Forced visible because the type 2 full branch hides this same view, and a
                    // recycled row may come from there.
                    holder.fullValidity.setVisibility(View.VISIBLE);
                    holder.fullValidity.setText("");
                    if (ci.summary != null)
                    {
                        holder.fullValidity.setText(ci.summary.getText());
                    }
                    // couponValResType1 is filled with count and then total; the type 2 full row
                    // uses the same format.
                    holder.fullAmount.setText(String.format(r.getString(R.string.couponValResType1), ci.count, ci.total));
                    // Reset before the check so that a null or empty note clears text left behind
                    // by a recycled row.
                    holder.fullNote.setText("");
                    if (ci.note != null && !ci.note.equals(""))
                    {
                        holder.fullNote.setText(ci.note);
                    }
                    if (ci.amountInfo != null)
                    {
                        holder.fullUsage.setVisibility(View.VISIBLE);
                        holder.fullUsage.setText(String.format(r.getString(R.string.couponBtnCopyAmount), ci.amountInfo.amount));
                    }
                    else
                    {
                        holder.fullUsage.setVisibility(View.GONE);
                    }
                    
                    // New listeners are bound on every call so the buttons act on the current
                    // item, not on whatever item the recycled row showed before.
                    holder.fullStatus.setOnClickListener(new CouponDetailStatusListener(this, ci));
                    holder.fullCode.setOnClickListener(new CouponDetailCodeListener(this, ci));
                }
                break;
            }
            case 2:
            {
                if (ci.userCouponId == 0)
                {
                    CouponThumbHolder holder;
                    if (v == null || v.getTag() == null || (!(v.getTag() instanceof CouponThumbHolder)))
                    {
                        holder = new CouponThumbHolder(activity);
                        v = inflater.inflate(R.layout.coupon_thumb_container, null);
                        holder.thumbIcon = (ImageView)v.findViewById(R.id.couponIcon);
                        holder.thumbTitle = (TextView)v.findViewById(R.id.title);
                        holder.thumbDetail = (TextView)v.findViewById(R.id.couponNote);
                        v.setTag(holder);
                    }
                    else
                    {
                        holder = (CouponThumbHolder)v.getTag();
                    }
                    
                    holder.thumbTitle.setText(ci.title);
                    // Type 2 rows always use the type2 icon, whatever their other fields hold.
                    holder.thumbIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.type2));
                    
                    if (ci.hasValidity)
                    {
                        holder.thumbDetail.setText(context.getResources().getString(R.string.couponValidityPre) + ci.startDate.replace("-", ".") + "-" + ci.endDate.replace("-", "."));
                    }
                    else
                    {
                        holder.thumbDetail.setText(context.getResources().getString(R.string.couponValidityPre) + context.getResources().getString(R.string.couponValidityNone));
                    }
                }
                else
                {
                    CouponFullHolder holder;
                    if (v == null || v.getTag() == null || (!(v.getTag() instanceof CouponFullHolder)))
                    {
                        holder = new CouponFullHolder(activity);
                        v = inflater.inflate(R.layout.coupon_full_container, null);
                        holder.fullIcon = (ImageView)v.findViewById(R.id.couponIcon);
                        holder.fullTitle = (TextView)v.findViewById(R.id.title);
                        holder.fullValidity = (TextView)v.findViewById(R.id.couponValidity);
                        holder.fullAmount = (TextView)v.findViewById(R.id.couponAmount);
                        holder.fullNote = (TextView)v.findViewById(R.id.fullNote);
                        holder.fullStatus = (TextView)v.findViewById(R.id.couponStatus);
                        holder.fullCode = (TextView)v.findViewById(R.id.couponCodeBtn);
                        holder.fullUsage = (TextView)v.findViewById(R.id.couponUsage);
                        v.setTag(holder);
                    }
                    else
                    {
                        holder = (CouponFullHolder)v.getTag();
                    }
                    
                    // Usage and validity are hidden for type 2 full rows, so the summary text set
                    // below is written but not shown.
                    holder.fullUsage.setVisibility(View.GONE);
                    holder.fullValidity.setVisibility(View.GONE);
                    holder.fullTitle.setText(ci.title);
                    holder.fullIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.type2));
                    if (ci.summary != null)
                    {
                        holder.fullValidity.setText(ci.summary.getText());
                    }
                    holder.fullAmount.setText(String.format(r.getString(R.string.couponValResType1), ci.count, ci.total));
                    holder.fullNote.setText("");
                    if (ci.note != null && !ci.note.equals(""))
                    {
                        holder.fullNote.setText(ci.note);
                    }
                    // Type 2 full rows get the thumb listeners, while type 1 and 3 full rows get
                    // the detail listeners.
                    holder.fullStatus.setOnClickListener(new CouponThumbStatusListener(this, ci));
                    holder.fullCode.setOnClickListener(new CouponThumbCodeListener(this, ci));
                }
                
                break;
            }
        }
        
        return v;
    }
}
