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
            float f = MediaPlayerActivity.getMediaPlayer(owner.listener.activity).getCurrentPosition();
            int i = MediaPlayerActivity.getMediaPlayer(owner.listener.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.listener.activity).setText((new StringBuilder()).append(MediaPlayerActivity.formatTime((int)f)).append(" / ").append(MediaPlayerActivity.formatTime(i)).toString());
            MediaPlayerActivity.getSeekBar(owner.listener.activity).setProgress((int)(f / (float)i * (float)MediaPlayerActivity.getSeekBar(owner.listener.activity).getMax()));
        }
    }
}
