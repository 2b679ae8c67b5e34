/*
 * Loads the image given by the intent's data URI into AppGlobals.pendingBitmap, resized to 640 by
 * 640 without showing any view. It then routes on the "type" extra: either it opens the image
 * editor or it returns a result code to the calling screen. The caller reads the bitmap from
 * AppGlobals.
 */
package com.belvotix.activity.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belvotix.AppGlobals;
import com.belvotix.activity.MainActivity;
import com.belvotix.activity.login.FinishFragment;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.activity.myinfo.SettingPersonalDataActivity;
import com.belvotix.util.BitmapUtil;

public class CropImageActivity extends Activity {
	Intent resultIntent;
	Uri imageUri;
	private int type;
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// A missing "type" extra gives -1, the editor path.
		type=getIntent().getIntExtra("type", -1);
		imageUri = getIntent().getData();
		// The bitmap is stored globally before any branch runs, so each receiver finds it already
		// set.
		AppGlobals.pendingBitmap = BitmapUtil.resize(
				BitmapUtil.fromUri(this, imageUri), 640, 640);
		switch (type) {
		case -1:
			// Only this branch starts a new screen. The other cases pass nothing in the intent and
			// just set the result code.
			resultIntent = new Intent(this, ImageProcessActivity.class);
			startActivity(resultIntent);
			finish();
			break;
		case 0:
			resultIntent = new Intent(this, MainActivity.class);
			setResult(100,resultIntent);
			finish();
			break;
		case 1:
			resultIntent=new Intent(this,SettingPersonalDataActivity.class);
			setResult(101,resultIntent);
			finish();
			break;
		case 2:
			resultIntent=new Intent(this,MainActivity.class);
			setResult(100,resultIntent);
			finish();
			break;
		case 3:
			resultIntent=new Intent(this,LoginActivity.class);
			setResult(110,resultIntent);
			finish();
			break;
		case 104:
			resultIntent=new Intent(this,FinishFragment.class);
			setResult(104,resultIntent);
			finish();
			break;
		// Any other type leaves this activity open after the bitmap has been stored.
		default:
			break;
		}

	}

}
