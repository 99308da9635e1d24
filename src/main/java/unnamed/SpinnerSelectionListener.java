/*
 * Refills a spinner in the owning ActionView's form when another spinner's selection changes. On
 * each selection it builds a Catalog request URL from the action item, the selected option's value
 * and the field's catalog id. It then fetches and parses the reply and replaces the target
 * spinner's options and labels. A failed status or any exception is reported as a long toast
 * through the view's handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.ActionView;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  /**
   * Package-visible so the toast runnables can reach the host activity.
   */
  final ActionView actionView;
  private FieldControl control;
  /**
   * Supplies the option list that the selected position indexes into. The other control supplies
   * the catalog id and is the spinner that gets refilled.
   */
  private FieldControl dependentControl;

  public SpinnerSelectionListener(ActionView owner, FieldControl control,
      FieldControl dependentControl) {
    this.actionView = owner;
    this.control = control;
    this.dependentControl = dependentControl;
  }

  /* (non-Javadoc)
   * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
   */
  @Override
  public final void onItemSelected(AdapterView parent, View view,
      final int position, long id) {
    // The catalog is fetched off the UI thread; the spinner is refilled back on it.
    new Thread() {
      @Override
      public void run() {
    try {
      BaseActivity context = ActionView.getHostActivity(actionView);
      int zId = ActionView.getActionItem(actionView).zid;
      int actionId = ActionView.getActionItem(actionView).actionId;
      String catalogId = control.def.catalogId;
      // The position must be a valid index into dependentControl.options; otherwise this throws,
      // and the catch below reports it.
      OptionTag currentVpair = (OptionTag) dependentControl.options.get(position);
      String currentValue = currentVpair.value;
      String sourceId = ActionView.getActionItem(actionView).sourceId;
      String extraParams = ActionView.getActionItem(actionView).extraParams;
      ActionItem item = ActionView.getActionItem(actionView);
      StringBuilder builder = new StringBuilder(UrlBuilder.getBaseUrl(context,item.serverHost));
      // The URL takes the shape base + "/action/Catalog.<ext>?ActionID=5&ZID=7&CataLogID=c",
      // followed by the common params and then the optional parts.
      builder.append("/action/Catalog." + UrlBuilder.extension + "?ActionID=")
        .append(actionId).append("&ZID=")
        .append(zId)
        .append("&CataLogID=")
        .append(catalogId)
        .append(UrlBuilder.getCommonParams(context));

      // Each optional part is left out when it is null, and extraParams is appended as it is.
      if (sourceId != null) {
        builder.append("&SourceID=").append(sourceId);
      }
      if (currentValue != null) {
        builder.append("&CataValue=").append(currentValue);
      }
      if (extraParams != null) {
        builder.append(extraParams);
      }
      final String url = builder.toString();

      // The fourth argument is true when cacheTime is zero or more and false when it is negative.
      final CatalogResult result = new CatalogResult(
        HttpClient.request(context, url, item.cacheTime, item.cacheTime >= 0, false));
      if (!result.status.success) {
        final String message = result.status.message;
        actionView.handler.post(new ToastMessageRunnable(SpinnerSelectionListener.this,message));
      } else if ((control.control instanceof Spinner)) {
        actionView.handler.post(new Runnable() {
          @Override
          public void run() {
        Spinner vSpinner = (Spinner)control.control;
        int size = result.options.size();
        ArrayList<String> labels = new ArrayList<String>(); 
        ArrayList<OptionTag> options = control.options;
        // control.options is cleared and refilled in place in the same loop as the labels, so
        // option i always matches adapter label i.
        options.clear();
        for (int i = 0; i < size; i++) {
          options.add((OptionTag) result.options.get(i));
          labels.add(((OptionTag) result.options.get(i)).label);
        }

        ArrayAdapter<String> vListAdapter = new ArrayAdapter<String>(ActionView.getHostActivity(actionView),R.layout.action_spinner_item,(String[]) labels.toArray(new String[0]));
        vListAdapter.setDropDownViewResource(R.layout.action_spinner_item);
        vSpinner.setAdapter(vListAdapter);
          }
        });
      }
    } catch (final Exception error) {
      // Catches failures from building the URL, from the request and from parsing. Errors in the
      // posted refill runnable are not caught here, since that runnable runs later on the
      // handler's thread.
      actionView.handler.post(new ExceptionToastRunnable(SpinnerSelectionListener.this,error));
    }
      }
    }.start();
  }

  /* (non-Javadoc)
 * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
 */
  @Override
  public final void onNothingSelected(AdapterView parent) {
  }
}
