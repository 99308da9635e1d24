/*
 * Toggles playback on each click. A playing player is paused and the button shows the pauseok
 * image; otherwise playback starts and the button shows the playbtn image.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.MediaPlayerActivity;
import cqmsw.zsq.client3790805.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.pauseok);
            MediaPlayerActivity.getMediaPlayer(this.activity).pause();
            return;
        }
        MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.playbtn);
        MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
}
