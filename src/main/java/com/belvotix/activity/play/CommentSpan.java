/*
 * Clickable text span that opens a preset Intent when tapped and colors its text by mode, with no
 * underline.
 */
package com.belvotix.activity.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belvotix.R;

public class CommentSpan extends ClickableSpan implements ParcelableSpan {
	private Context context;
	private Intent intent;
	private int mode;

	public CommentSpan(Intent intent, Context context,int mode) {
		this.intent = intent;
		this.context = context;
		this.mode = mode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int getSpanTypeId() {
		// Fixed span type id returned for the ParcelableSpan contract.
		return 100;
	}

	@Override
	public void onClick(View widget) {
		context.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Mode 0 takes its color from the ugcTitle color resource; every other mode uses a fixed
		// hex color.
		if(mode==0){
			ds.setColor(context.getResources().getColor(R.color.ugcTitle));
		}
		else{
			ds.setColor(Color.parseColor("#3366CC"));
		}
		ds.setUnderlineText(false);

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	};

	// android-all holds ParcelableSpan's hidden members too
	public int getSpanTypeIdInternal() {
		return getSpanTypeId();
	}

	public void writeToParcelInternal(Parcel dest, int flags) {
		writeToParcel(dest, flags);
	}

}
