/*
 * Holds a private Paint whose anti-aliasing is switched on at construction.
 */
package com.belvotix.util;

import android.graphics.Paint;

public class AntiAliasPaint {
	private Paint paint = new Paint();
	
	public AntiAliasPaint(){
		paint.setAntiAlias(true);
	}

}
