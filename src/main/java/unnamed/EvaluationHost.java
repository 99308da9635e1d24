package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopEvaluationView;

/**
 * Wires the evaluation's "add pictures" button to the picture picker.
 */
public final class EvaluationHost {
	final WeShopEvaluationView evaluationView;

	public EvaluationHost(WeShopEvaluationView view, View addButton) {
		evaluationView = view;
		addButton.setOnClickListener(new EvaluationImageClickListener(this));
	}
}
