/*
 * Adapter that shows an array of image paths as cells of one fixed size taken from the
 * AlbumActivity. Each cell's ImageView is sized to imageWidth by imageHeight and filled by the
 * activity's imageLoader from a URL built from the path and those sizes. A newly inflated cell
 * stores its ImageView as its tag, so recycled cells skip the lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.AlbumActivity;

public final class AlbumImageAdapter extends BaseAdapter
{

    private AlbumActivity activity;
    private Context context;
    private String imagePaths[];
    /**
     * Scratch reference reassigned on each getView call; it only points at the last cell bound.
     */
    private ImageView imageView;
    private LayoutInflater inflater;

    public AlbumImageAdapter(AlbumActivity albumactivity, Context context1, String as[])
    {
        super();
        activity = albumactivity;
        context = context1;
        imagePaths = as;
        inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return imagePaths.length;
    }

    @Override
    public final Object getItem(int i)
    {
        return imagePaths[i];
    }

    @Override
    public final long getItemId(int i)
    {
        // Every position reports id 0.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        String s = imagePaths[i];
        // Entries must be non-null. An empty path returns a recycled cell as given, unbound.
        if (view == null || !s.equals(""))
        {
            View view1;
            // A recycled view with no tag is treated as absent, and a fresh cell is inflated.
            if (view != null && view.getTag() != null)
            {
                imageView = (ImageView)view.getTag();
                view1 = view;
            } else
            {
                view1 = inflater.inflate(R.layout.album_image_item, null);
                imageView = (ImageView)view1.findViewById(R.id.album_image);
                view1.setTag(imageView);
            }
            imageView.getLayoutParams().width = activity.imageWidth;
            imageView.getLayoutParams().height = activity.imageHeight;
            activity.imageLoader.loadImage(context, AddressService.buildImageUrl(context, s, activity.imageWidth, activity.imageHeight), imageView, activity.placeholderImage, activity.imageWidth, activity.imageHeight, null, 0);
            view = view1;
        }
        return view;
    }
}
