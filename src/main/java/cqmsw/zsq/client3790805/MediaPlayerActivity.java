/*
 * Plays a remote video on a SurfaceView through one MediaPlayer whose listeners are all given the
 * activity. onCreate wires the listeners, registers the activity as the surface callback and
 * starts preparing asynchronously. The display is attached when the surface is created, so
 * preparation and surface creation may finish in either order. A single-thread scheduler and a
 * main-thread handler are exposed through static getters. onDestroy shuts the scheduler down
 * before releasing the player. The view getters call findViewById on every call rather than
 * caching.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseClickListener;
import unnamed.UrlBuilder;

/**
 * Plays the video at the "ActionItem" extra's URL with a play/pause button, a seek bar and the
 * time played.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer mediaPlayer;
	private ScheduledExecutorService scheduler;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		handler = new Handler();
		// One background thread for timed work; since views may only be touched on the main
		// thread, work from it must go through handler.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		getSeekBar(this).setOnSeekBarChangeListener(new MediaSeekListener(this));
		getPlayButton(this).setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		try {
			// A url starting with "/" is joined to the base URL of the item's server host; any
			// other url is used as given. A missing extra throws a NullPointerException inside the
			// try, so it ends, like a bad source, in the load-failed toast with the player left
			// unprepared.
			mediaPlayer.setDataSource(item.url.startsWith("/") ? UrlBuilder.getBaseUrl(this, item.serverHost) + item.url : item.url);
			// prepareAsync returns at once, and the prepared listener runs once the stream is
			// ready.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, R.string.load_failed_string, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// shutdownNow interrupts the running task and drops queued ones before the player is
		// released, so scheduled work stops first.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The display is attached only once a surface exists; before this callback the holder has
		// no valid surface.
		mediaPlayer.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity a) {
		return a.mediaPlayer;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_loading);
	}

	public static View getControlsView(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_controls);
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return (TextView) a.findViewById(R.id.media_title);
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return (TextView) a.findViewById(R.id.media_time);
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return (ImageView) a.findViewById(R.id.media_play);
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return (SeekBar) a.findViewById(R.id.media_seek);
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	/**
	 * Converts milliseconds to mm:ss, truncating: 125400 ms is 125 s, giving "02:05". Minutes are
	 * not capped at 59, so 3725000 ms gives "62:05".
	 */
	public static String formatTime(int ms) {
		int seconds = ms / 1000;
		return String.format("%02d:%02d", Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60));
	}
}
