/*
 * Scheduler tick that posts a PlayerProgressUpdater to the activity's handler, so each update runs
 * on that handler's thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.MediaPlayerActivity;

final class ProgressTask implements Runnable {
    final MediaPreparedListener listener;

    ProgressTask(MediaPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.listener.activity).post(new PlayerProgressUpdater(this));
    }
}
