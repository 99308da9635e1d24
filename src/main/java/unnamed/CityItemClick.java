/*
 * Click handler for one entry of a city-selection screen: state supplies the city list and the
 * screen, and index is the tapped position. A tap at or past the screen's level does one of two
 * things. Below level 2 it loads the next level through CityLoader on a worker thread; at level 2
 * it returns the chosen path with result 10000.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopSelectCityView;

final class CityItemClick
  implements View.OnClickListener {
  final CitySelectState state;
  final int index;

  CityItemClick(CitySelectState state, int index) {
    this.state = state;
    this.index = index;
  }

  public final void onClick(View view) {
    WeShopSelectCityView.getProgressDialog(state.cityView).show();
    // On screens opened by CityLoader, the positions below the level hold the earlier picks. For
    // example, at level 2, index 0 sets result 10001 and finishes, index 1 just finishes, and
    // index 2 or more returns a city.
    if (index >= WeShopSelectCityView.getLevel(state.cityView)) {
      // 级数不足2时加载下一级城市，否则带着已选城市返回
      if (WeShopSelectCityView.getLevel(state.cityView) < 2) {
        new Thread(new CityLoader(this)).start();
      } else {
        WeShopSelectCityView.getPreCities(state.cityView).add(this.state.cities.get(index));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(state.cityView));
        intent.putExtras(bundle);
        WeShopSelectCityView.getActivity(state.cityView).setResult(10000, intent);
        WeShopSelectCityView.getActivity(state.cityView).finish();
      }
    } else if (index == 1) {
      WeShopSelectCityView.getActivity(state.cityView).finish();
    } else if (index == 0) {
      if (WeShopSelectCityView.getLevel(state.cityView) == 2)
        WeShopSelectCityView.getActivity(state.cityView).setResult(10001);
      WeShopSelectCityView.getActivity(state.cityView).finish();
    }
    WeShopSelectCityView.getProgressDialog(state.cityView).dismiss();
  }
}
