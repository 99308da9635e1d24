/*
 * Seeks the media player when the user drags the seek bar, mapping bar position to a playback time
 * in proportion; progress changes made by code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cqmsw.zsq.client3790805.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The target is the bar fraction times the duration: progress 25 of max 100 on a
            // 200000 ms track seeks to 50000 ms.
            MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int) (((progress * 1.0d) / seekBar.getMax()) * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
