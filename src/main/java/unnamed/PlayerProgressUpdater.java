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
        if(MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying())
        {
            float f = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
            int i = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.owner.activity).setText((new StringBuilder()).append(MediaPlayerActivity.formatTime((int)f)).append(" / ").append(MediaPlayerActivity.formatTime(i)).toString());
            MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress((int)(f / (float)i * (float)MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
        }
    }
}
