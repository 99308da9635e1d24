/*
 * While the player is playing, updates the media screen's time label and seek bar from the current
 * position; otherwise it changes nothing.
 */
package unnamed;

import cqmsw.zsq.client3790805.MediaPlayerActivity;

final class PlayerProgressUpdater implements Runnable {

    private ProgressTask owner;

    PlayerProgressUpdater(ProgressTask task)
    {
    	owner = task;
    }

    public final void run()
    {
        if(MediaPlayerActivity.getMediaPlayer(owner.listener.activity).isPlaying())
        {
            // Held as a float so the division below gives a fraction rather than integer 0.
            float position = MediaPlayerActivity.getMediaPlayer(owner.listener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(owner.listener.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.listener.activity).setText((new StringBuilder()).append(MediaPlayerActivity.formatTime((int)position)).append(" / ").append(MediaPlayerActivity.formatTime(duration)).toString());
            // Example: 30000 ms of a 120000 ms track with max 100 gives 0.25 × 100 = 25.
            MediaPlayerActivity.getSeekBar(owner.listener.activity).setProgress((int)(position / (float)duration * (float)MediaPlayerActivity.getSeekBar(owner.listener.activity).getMax()));
        }
    }
}
