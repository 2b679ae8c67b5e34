/*
 * Uploads the prepared PublishDiaryMode through PublishEngine.uploadDiary in the background, then
 * acts on the server's answer. On success it sends two broadcasts, clears AppGlobals.publishMode,
 * may post share messages that link to the new ugc_id, and returns to MainActivity. On failure it
 * only shows a toast and leaves the user on the publish screen.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.MainActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.PublishDiaryMode;
import com.belvotix.engine.PublishEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.util.AppNavigator;

class PublishDiaryTask extends NetworkAsyncTask
{
	final PublishActivity		activity;
	private final PublishDiaryMode		mode;

	PublishDiaryTask(PublishActivity instance, AddressDataActivity parent, PublishDiaryMode diaryMode)
	{
		super(parent);
		activity = instance;
		mode = diaryMode;
	}

	protected BeanPost uploadInBackground(Void... params)
	{
		PublishEngine engine = BeanFactory.createBean(PublishEngine.class);
		return engine.uploadDiary(mode);
	}

	protected void onPublished(BeanPost result)
	{
		// Success needs a non-null result with status 1.
		if (result != null && result.status == 1)
		{
			AppNavigator.sendUgcBroadcast(activity);
			AppNavigator.sendReviewsTrueBroadcast(activity);
			// The shared publish state is dropped once the upload succeeds; this task's own mode
			// field keeps its reference.
			AppGlobals.publishMode = null;
			// The first share runs only when isFirstLaunch is set, and it writes a share image
			// file and passes that file's path. The second share runs when wechatInstalled is true
			// and uses firstImage. Both link to the share page for the returned ugc_id.
			if (AppGlobals.isFirstLaunch)
			{
				activity.share.ShareSinaWeibo(
						"我分享了一张“" + AppGlobals.nickname + "”的照片，超有逼格，大家快来围观啊",
						activity.saveShareImageFile().getAbsolutePath(), null,
						"http://www.share.example/ugc/?id=" + result.ugc_id);
			}
			if (activity.wechatInstalled)
			{
				activity.share.ShareWechatMoments(
						"",
						"我分享了一张“" + AppGlobals.nickname + "”的照片，超有逼格，大家快来围观啊",
						activity.firstImage, "http://www.share.example/ugc/?id="
								+ result.ugc_id);
			}
			Intent intent2 = new Intent(activity, MainActivity.class);
			activity.startActivity(intent2);
			activity.finish();
		}
		else
			Toast.makeText(activity.getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return uploadInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) { onPublished((BeanPost) result); }
}
