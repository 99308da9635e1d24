package unnamed;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopAroundView;

/**
 * Loads one page of shops for the selected category on the thread it runs on and appends them to
 * the view's shop list on the UI thread. An exception is shown as an error.
 */
public final class WeShopAroundLoadTask implements Runnable {
    //定义外部类
    private WeShopAroundView view;


    //构造方法
    public WeShopAroundLoadTask(WeShopAroundView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Marks the view as loading before the request is sent.
        WeShopAroundView.setLoading(view, true);
        try {

            //按选中的分类读取一页数据，未选分类时分类编号为0

            if (WeShopAroundView.getSelectedType(view) != null) {
                BaseActivity activity = WeShopAroundView.getActivity(view);
                String cacheHeader = WeShopAroundView.getScrollHelper(view).cacheHeader;
                WeShopAroundView.setResult(view, AddressService.loadShopsAround(activity,
                        WeShopAroundView.getSelectedType(view).id, WeShopAroundView.getPageIndex(view),
                        WeShopAroundView.getPostCode(view), 10, WeShopAroundView.getKeyword(view)));
            } else {
                BaseActivity activity = WeShopAroundView.getActivity(view);
                String cacheHeader = WeShopAroundView.getScrollHelper(view).cacheHeader;
                // With no category selected, category id 0 is requested. The page size is 10 in
                // both branches.
                WeShopAroundView.setResult(view, AddressService.loadShopsAround(activity, 0,
                        WeShopAroundView.getPageIndex(view), WeShopAroundView.getPostCode(view), 10, WeShopAroundView.getKeyword(view)));
            }
            // Page info and shops are taken only from a successful result. showShops runs either
            // way, unless an exception is thrown first.
            if (WeShopAroundView.getResult(view).status.success) {
                //保存分页信息
                //循环追加商家


                WeShopAroundView.setPageIndex(view, WeShopAroundView.getResult(view).paging.page);

                WeShopAroundView.setPageCount(view, WeShopAroundView.getResult(view).paging.total);

                if (WeShopAroundView.getResult(view) != null && WeShopAroundView.getResult(view).shops.size() > 0) {

                    // Shops are appended, not replaced, so the list grows page by page. Anyone
                    // starting over must clear it first. The adapter's list changes on the UI
                    // thread only, ahead of showShops.
                    final ShopsAroundResult result = WeShopAroundView.getResult(view);
                    WeShopAroundView.getActivity(view).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < result.shops.size(); i++) {
                                WeShopAroundView.getShops(view).add(result.shops.get(i));
                            }
                        }
                    });
                }
            }
            WeShopAroundView.showShops(view);
        } catch (final Exception e) {
            e.printStackTrace();
            // The flag is cleared and the page index stepped back, so the next scroll tries that
            // page again.
            WeShopAroundView.setLoading(view, false);
            WeShopAroundView.setPageIndex(view, WeShopAroundView.getPageIndex(view) - 1);
            WeShopAroundView.getActivity(view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WeShopAroundView.showError(view, WeShopAroundView.getActivity(view), e.getMessage());
                }
            });
        }
    }
}
