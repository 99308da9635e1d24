/*
 * Inflates frame_image_holder into this LinearLayout and exposes its frame_image view as the
 * public frameImage field, which callers fill with content.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.FrameImageView;
import cqmsw.zsq.client3790805.component.ModulePageLayout;

/**
 * Layout holding a framed image.
 */
public final class FrameImageHolder extends LinearLayout {
	public FrameImageView frameImage;

	public FrameImageHolder(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.frame_image_holder, this);
		frameImage = (FrameImageView) findViewById(R.id.frame_image);
	}
}
