/*
 * When posted to the gallery view's handler after a page fetch with a failed status, passes that
 * status and the view's activity to the gallery view's updateView. The status message is kept in
 * the text field.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class GalleryResultRunnable implements Runnable {
  private GalleryLoadRunnable loader;
  private JsonStatusParser result;
  private String text;

  GalleryResultRunnable(GalleryLoadRunnable gr, JsonStatusParser s, String t) {
    this.loader = gr;
    this.result = s;
    this.text = t;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
    this.loader.galleryView.updateView(CListGalleryView.getActivity(loader.galleryView),this.result);
    ArrayList<Map<String,String>> list = new ArrayList<Map<String,String>>(); 
    Map<String,String> map = new HashMap<String,String>();
    map.put("text", this.text);
    list.add(map);
  }
}
