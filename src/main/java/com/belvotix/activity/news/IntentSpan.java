/*
 * A clickable text span that opens a fixed Intent through the Context it was given. When drawn,
 * the text is never underlined and is fake bold unless kind is 1. It declares ParcelableSpan but
 * writes nothing to a Parcel.
 */
package com.belvotix.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class IntentSpan extends ClickableSpan implements ParcelableSpan {

	private int kind;
	private Intent intent;
	private Context context;
	
	/**
	 * kind only affects drawing: 1 gives normal weight, any other value fake bold.
	 */
	public IntentSpan(Intent intent, Context context, int kind) {
		this.intent = intent;
		this.context = context;
		this.kind = kind;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int getSpanTypeId() {
		return 100;
	}

	@Override
	public void onClick(View widget) {
		context.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		if (this.kind == 1) {
			ds.setFakeBoldText(false);
		} else {
			ds.setFakeBoldText(true);
		}
		ds.setUnderlineText(false);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	// android-all holds ParcelableSpan's hidden members too
	public int getSpanTypeIdInternal() {
		return getSpanTypeId();
	}

	public void writeToParcelInternal(Parcel dest, int flags) {
		writeToParcel(dest, flags);
	}

}
