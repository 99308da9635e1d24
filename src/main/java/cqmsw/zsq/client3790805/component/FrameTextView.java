/*
 * Text view whose applyStyle replaces the background with a new GradientDrawable. Mode 1 gives a
 * 0xfffff3e0 fill and a 2-pixel stroke in the settings' highlightColor. Any other mode gives a
 * white fill and a 1-pixel stroke in frameColor.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FlipSettings;

/** A text in a frame: mode 1 draws it focused, mode 2 normal. */
public class FrameTextView extends TextView {

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void applyStyle(FlipSettings settings, int mode, int frameColor) {
		GradientDrawable frame = new GradientDrawable();
		frame.setColor(mode == 1 ? 0xfffff3e0 : 0xffffffff);
		frame.setStroke(mode == 1 ? 2 : 1, mode == 1 ? settings.highlightColor : frameColor);
		setBackgroundDrawable(frame);
	}
}
