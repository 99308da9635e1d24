/*
 * Runs off the main thread to decide whether the activity's advertisement popup is due. If it is,
 * it starts loading the ad image; then it waits on the activity's shared popup latch and hands
 * showing the ad and setting up the web view to the activity's handler. The ad is due once the
 * stored last-popup time plus the configured interval in minutes has passed. Every path that skips
 * the image load counts the latch down itself, so the await below can return. The web view setup
 * is posted whether the ad showed, was skipped or hit an exception.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.HtmlModeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupLoader implements Runnable {
	/**
	 * AdvShowTask, AdvTouchListener and WebViewInitTask reach the activity through this field.
	 */
	final HtmlModeActivity activity;

	
	public AdvPopupLoader (HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	public final void run()
    {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        SharedPreferences sharedpreferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Wraps the private "login" preferences and gives them to the activity before
        // getPreferences is read below for LastAdvPopupDate.
        HtmlModeActivity.setPreferences(activity, new PreferenceWriter(sharedpreferences));
        try
        {
            if(activity.advConfig != null)
            {
                if(activity.advConfig.touchToClose)
                    HtmlModeActivity.getAdvView(activity).setOnTouchListener(new AdvTouchListener(this));
                // A missing key falls back to 1900, so the first run is always due. Example: last
                // popup 10:00 with a 30-minute interval gives 10:30; at 10:29 the popup is
                // skipped.
                Date nextPopup = simpledateformat.parse(HtmlModeActivity.getPreferences(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // The long cast makes the minutes-to-milliseconds product long arithmetic, so
                // large intervals don't overflow int.
                nextPopup.setTime(nextPopup.getTime() + (long)activity.advConfig.intervalMinutes * 1000 * 60);
                if(nextPopup.before(date))
                {
                    // Display types 0 and 1 load the image and don't count the latch down here;
                    // any other type releases the latch at once with no image.
                    switch(activity.advConfig.displayType)
                    {
                    default:
                        HtmlModeActivity.getPopupLatch().countDown();
                        break;

                    case 1: // '\001'
                    case 0: // '\0'
                        (new CoverImageLoader(activity, activity, (ImageView)activity.findViewById(R.id.html_adv_image), activity.advConfig.actions)).execute(new String[] {
                            activity.advConfig.imageUrl
                        });
                        break;
                    }
                } else
                {
                    HtmlModeActivity.getPopupLatch().countDown();
                }
            } 
            else
            {
                HtmlModeActivity.getPopupLatch().countDown();
            }
            // Blocks the calling thread until the latch reaches zero, which is why this runs off
            // the UI thread.
            HtmlModeActivity.getPopupLatch().await();
            // The timestamp is stored only when the ad is actually shown, so a skipped popup
            // doesn't restart the interval.
            if(HtmlModeActivity.isAdvReady(activity))
            {
                activity.handler.post(new AdvShowTask(this));
                // Saves the time captured at the start of run, not the moment the ad appears.
                HtmlModeActivity.getPreferences(activity).putString("LastAdvPopupDate", simpledateformat.format(date));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Outside the try, so the web view is set up even after an exception.
        activity.handler.post(new WebViewInitTask(this));
    }

}
