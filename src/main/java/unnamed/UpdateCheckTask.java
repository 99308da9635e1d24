/*
 * Background job that asks the update endpoint for the latest version, then posts exactly one
 * result to the activity's handler. A success posts UpdateSuccessTask with a built message and the
 * response's url. A failed status posts UpdateFailureTask with the parsed result, and any
 * exception posts UpdateErrorTask.
 */
package unnamed;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.R;

final class UpdateCheckTask implements Runnable {
	UpdateCheckTask(OptionUpdateWorker owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		OptionListActivity activity;
		try {
			activity = this.owner.adapter.activity;
			// The endpoint is /utility/Update.<extension> on the base URL, with the common
			// parameters appended.
			String requestUrl = UrlBuilder.getBaseUrl(activity, "")+"/utility/Update."+UrlBuilder.extension+"?"+UrlBuilder.getCommonParams(activity);
			UpdateResult result = new UpdateResult(HttpClient.request(activity, requestUrl, 0, true, true));
			if(result.status.success) {
				// The message has three lines: current version, new version and update info. Each
				// label is joined to its value by a full-width colon.
				String message = this.owner.adapter.activity.getString(R.string.str_current_version) + "："+this.owner.adapter.activity.getString(R.string.local_version)+"\n"
						+this.owner.adapter.activity.getString(R.string.str_auto_new_version)+"："+result.version+"\n"
						+this.owner.adapter.activity.getString(R.string.str_auto_new_info)+"："+result.info;
				String newUrl = result.url;
				this.owner.adapter.activity.handler.post(new UpdateSuccessTask(this, message, newUrl));
				return;
			} else {
				this.owner.adapter.activity.handler.post(new UpdateFailureTask(this, result));
				return;
			} 
		} catch (Exception e) {
			// Any exception from the request, the parsing or the message building ends here.
			this.owner.adapter.activity.handler.post(new UpdateErrorTask(this, e));
		}
		return;
	}

	final OptionUpdateWorker owner;
}
