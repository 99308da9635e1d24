/*
 * Launches BaseActivity for a result from an evaluation view. A click builds an Intent with three
 * extras: the first cover info, an ActionItem of type 200007 and the view's currently selected
 * pictures. It then starts the activity with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 选择图片
 *
 */
final class EvaluationImageClickListener implements View.OnClickListener {
    private EvaluationHost host;

    EvaluationImageClickListener(EvaluationHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.host.evaluationView), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.type = 200007;
        // get(0) requires at least one cover info, and an empty list throws
        // IndexOutOfBoundsException.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(this.host.evaluationView).get(0));
        intent.putExtra("ActionItem", action);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPictures(this.host.evaluationView));
        WeShopEvaluationView.getActivity(this.host.evaluationView).startActivityForResult(intent, 60234);
    }
}
