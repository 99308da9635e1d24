/*
 * Runs once the media player has prepared. It swaps the loading view for the playback controls,
 * sets the title and starts playback. It then schedules a ProgressTask on the activity's scheduler
 * every second, starting one second from now, to refresh the playback progress.
 */
package unnamed;

import android.view.View;
import android.media.MediaPlayer;

import cqmsw.zsq.client3790805.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer player) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getControlsView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        player.start();
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
