/*
 * Adapter and click handler for an album's photo grid. Grid position 0 is the album's "" entry and
 * shows the camera cell with its own click listener; every other position shows a photo by its
 * media id and a tick from the view's selection flags. A tap flips that flag and adds the photo
 * to, or removes it from, the view's picked list, whose last entry is kept at the end. Then both
 * grids and the count are refreshed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.view.WeShopAlbumView;

import java.util.ArrayList;

/**
 * The album's photo grid: the first cell takes a picture, a tap on another ticks or unticks its
 * photo, up to 9 picked.
 */
public final class AlbumOwner extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * The owning album view; its static accessors supply the activity, the selection flags, the
     * picked list and the shake animation.
     */
    final WeShopAlbumView view;
    private Album album;

    public AlbumOwner(WeShopAlbumView view, Album album) {
        this.view = view;
        this.album = album;
    }

    @Override
    public int getCount() {
        // Counts the camera cell too, since album.photos starts with the "" entry.
        return album.photos.size();
    }

    @Override
    public Object getItem(int position) {
        return album.photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View cell, ViewGroup parent) {
        // Recycled cells are reused, so every branch below resets all the state the other branch
        // may have set.
        if (cell == null) {
            cell = View.inflate(WeShopAlbumView.getActivity(view), R.layout.album_grid_item, null);
        }
        ImageView image = (ImageView) cell.findViewById(R.id.album_grid_image);
        View check = cell.findViewById(R.id.album_grid_check);
        // Position 0 is the camera cell: it hides the tick, shows the label and takes its own
        // click.
        if (position == 0) {
            image.setImageResource(R.drawable.album_camera);
            check.setVisibility(View.GONE);
            cell.findViewById(R.id.album_grid_label).setVisibility(View.VISIBLE);
            cell.setOnClickListener(new WeShopAlbumCameraClick(this));
        } else {
            // Clearing the image first keeps a recycled cell from showing its old photo while the
            // new one loads.
            image.setImageDrawable(null);
            cell.findViewById(R.id.album_grid_label).setVisibility(View.GONE);
            WeShopAlbumView.getActivity(view).imageLoader.loadImage(WeShopAlbumView.getActivity(view),
                    (String) album.photos.get(position), image, null, 0, 0, null, 5);
            // The selection flags are indexed by grid position, so they must be at least as long
            // as album.photos.
            boolean picked = ((Boolean) WeShopAlbumView.getSelection(view).selected.get(position)).booleanValue();
            check.setVisibility(picked ? View.VISIBLE : View.GONE);
            // Removing the camera listener and clickability from a recycled cell lets taps reach
            // the grid's onItemClick again.
            cell.setOnClickListener(null);
            cell.setClickable(false);
        }
        return cell;
    }

    @Override
    public void onItemClick(AdapterView parent, View cell, int position, long id) {
        String photoId = (String) album.photos.get(position);
        ArrayList photos = WeShopAlbumView.getPhotos(view);
        ArrayList selected = WeShopAlbumView.getSelection(view).selected;
        if (((Boolean) selected.get(position)).booleanValue()) {
            selected.set(position, Boolean.FALSE);
            // Scans backwards so that removing an entry does not skip the next one; every type 1
            // entry with this id is removed.
            for (int i = photos.size() - 1; i >= 0; i--) {
                if (((AlbumPhoto) photos.get(i)).type == 1 && ((AlbumPhoto) photos.get(i)).id.equals(photoId)) {
                    photos.remove(i);
                }
            }
        } else if (photos.size() < 10) {
            selected.set(position, Boolean.TRUE);
            // The new photo goes in before the list's last entry, keeping that entry at the end.
            // With 9 picked plus that entry the size is 10, so a 10th pick shakes instead.
            photos.add(photos.size() - 1, new AlbumPhoto(1, photoId));
        } else {
            WeShopAlbumView.getShakeView(view).startAnimation(WeShopAlbumView.getShakeAnimation(view));
            return;
        }
        // Both the album grid and the picked-photo strip are refreshed, and then the shown count.
        notifyDataSetChanged();
        WeShopAlbumView.getPhotoAdapter(view).notifyDataSetChanged();
        WeShopAlbumView.showCount(view);
    }
}
