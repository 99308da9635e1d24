/*
 * Keeps the owning ActionView's list of selected values in step with one check box of a
 * multi-choice form item. The values picked for the item's title are held in a TitleSubtitlePair
 * whose summary is a comma-terminated list such as "a,b,". Each check box carries its value in an
 * OptionTag set as the box's tag.
 */
package unnamed;

import android.widget.CompoundButton;

import cqmsw.zsq.client3790805.view.ActionView;

public final class CatalogCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private ActionView actionView;
  private FormItem item;

  public CatalogCheckedChangeListener(ActionView owner, FormItem i) {
    actionView = owner;
    item = i;
  }

  /* (non-Javadoc)
   * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
   */
  @Override
  public final void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    // The tag must be an OptionTag, or this cast throws.
    OptionTag l = (OptionTag)buttonView.getTag();
    if (isChecked) {
      if (ActionView.getSelectedPair(this.actionView, item.title) == null) {
        // The first check for a title adds a new pair for this title that holds just this value.
        ActionView.getSelectedPairs(this.actionView).add(new TitleSubtitlePair(this.actionView,item.title,l.value+","));
      } else {
        for (int i = 0; i < ActionView.getSelectedPairs(this.actionView).size(); i++) {
          // Prefixing a comma lets the ",value," search match the first entry and stops "1" from
          // matching inside "11,". A value that is already present is not appended a second time.
          if ((((TitleSubtitlePair) ActionView.getSelectedPairs(this.actionView).get(i)).title.equals(item.title))
            && (("," + ((TitleSubtitlePair) ActionView.getSelectedPairs(this.actionView).get(i)).summary).indexOf("," + l.value + ",") < 0)) 
            ((TitleSubtitlePair) ActionView.getSelectedPairs(this.actionView).get(i)).summary += new StringBuilder().append(l.value).append(",").toString();
        }
      }
    } else {
      // Unchecking removes the value from every pair with this title. The pair itself stays even
      // when its list ends up empty.
      for (int i = 0; i < ActionView.getSelectedPairs(this.actionView).size(); i++) {
        if ((((TitleSubtitlePair) ActionView.getSelectedPairs(this.actionView).get(i)).title.equals(item.title))
          && (("," + ((TitleSubtitlePair) ActionView.getSelectedPairs(this.actionView).get(i)).summary).indexOf("," + l.value + ",") >= 0)) 
          ((TitleSubtitlePair) ActionView.getSelectedPairs(this.actionView).get(i)).summary = ("," + ((TitleSubtitlePair) ActionView.getSelectedPairs(this.actionView).get(i)).summary).replace("," + l.value + ",",",").substring(1);
      }
    }
  }
}
