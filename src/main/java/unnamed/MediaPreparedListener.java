package unnamed;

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
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(8);
        MediaPlayerActivity.getControlsView(this.activity).setVisibility(0);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        player.start();
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
