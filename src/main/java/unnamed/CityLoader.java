/*
 * Worker-thread step of city selection that fetches the children of the tapped city through
 * AddressService. It then either opens a deeper selection screen for them or shows an alert
 * through showOnUiThread. The current screen's preCities list grows by the pick only while the
 * child screen's extras are built, then shrinks back, so this screen's path is unchanged
 * afterward. The progress dialog is dismissed after each handled result and on any exception.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoader
  implements Runnable {
  private CityItemClick click;

  CityLoader(CityItemClick click) {
    this.click = click;
  }

  public final void run() {
    try {
      CityListResult result = AddressService.getCityList(WeShopSelectCityView.getActivity(this.click.state.cityView), ((CityItem) this.click.state.cities.get(this.click.index)).id);
      if (!result.status.success) {
        showOnUiThread(new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.click.state.cityView)).setIcon(R.drawable.icon).setTitle(R.string.app_title).setMessage(result.status.message).setNeutralButton(R.string.exit_string, new CityErrorListener(this)));
      } else if (result.hasChildren) {
        // 有下一级城市时打开新的城市选择界面
        WeShopSelectCityView.getPreCities(this.click.state.cityView).add(this.click.state.cities.get(this.click.index));
        Intent intent = new Intent(WeShopSelectCityView.getActivity(this.click.state.cityView), BaseActivity.class);
        Bundle bundle = new Bundle();
        // Prepends the path, which now ends with this pick, so the child screen's first level+1
        // entries are the picks. CityItemClick treats those positions as back entries rather than
        // cities to load.
        result.cities.addAll(0, WeShopSelectCityView.getPreCities(this.click.state.cityView));
        bundle.putSerializable("cityListInfo", result);
        bundle.putInt("level", WeShopSelectCityView.getLevel(this.click.state.cityView) + 1);
        // The child gets a shallow copy because the next line removes the pick from the list this
        // screen keeps.
        bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(this.click.state.cityView).clone());
        WeShopSelectCityView.getPreCities(this.click.state.cityView).remove(WeShopSelectCityView.getPreCities(this.click.state.cityView).size() - 1);
        intent.putExtras(bundle);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200005;
        intent.putExtra("ActionItem", actionItem);
        WeShopSelectCityView.getActivity(this.click.state.cityView).startActivityForResult(intent, 60234);
      } else {
        showOnUiThread(new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.click.state.cityView)).setIcon(R.drawable.icon).setTitle(R.string.app_title).setMessage(R.string.city_no_next_level).setNeutralButton(R.string.exit_string, new CityLevelListener(this)));
      }
      WeShopSelectCityView.getProgressDialog(this.click.state.cityView).dismiss();
    } catch (Exception e) {
      WeShopSelectCityView.getProgressDialog(this.click.state.cityView).dismiss();
      e.printStackTrace();
    }
  }

  /** This runs on a worker thread, so its messages are shown on the UI thread. */
  private void showOnUiThread(final AlertDialog.Builder builder) {
    WeShopSelectCityView.getActivity(this.click.state.cityView).runOnUiThread(new Runnable() {
      public void run() {
        builder.show();
      }
    });
  }
}
