// Stands in for android-crop's CropImageActivity: shows the picture of the intent's data with a crop
// frame (dragged to move, dragged by its lower right corner to resize), writes the framed part as a
// JPEG to the output Uri and returns it; a failure returns result 404 with the error.
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

	private static final int MAX_SIDE = 2048;

	private Bitmap bitmap;
	private CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The EXIF orientation is never read in this stub, so a camera photo may show and save
			// turned, while android-crop rotates the picture upright first.
			bitmap = decode(getIntent().getData());
		} catch (Exception e) {
			fail(e);
			return;
		}
		// Only the square extra is read in this stub, while android-crop also takes an aspect
		// ratio and a maximum output size.
		cropView = new CropView(this, bitmap, getIntent().getBooleanExtra(Crop.EXTRA_ASPECT_SQUARE, false));
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(button("取消", false), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(button("完成", true), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		root.addView(buttons);
		setContentView(root);
	}

	private Button button(String text, final boolean done) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (done) {
					save();
				} else {
					setResult(RESULT_CANCELED);
					finish();
				}
			}
		});
		return button;
	}

	private Bitmap decode(Uri source) throws Exception {
		if (source == null) {
			throw new IllegalArgumentException("No picture to crop");
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = getContentResolver().openInputStream(source);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		in = getContentResolver().openInputStream(source);
		Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
		in.close();
		if (decoded == null) {
			throw new IllegalArgumentException("Not a picture: " + source);
		}
		return decoded;
	}

	/** Writes the framed part of the picture to the output Uri and returns it. */
	void save() {
		// Cropping and writing run on the main thread in this stub, while android-crop saves on a
		// background thread behind a progress dialog.
		Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try {
			Rect frame = cropView.getCropRect();
			Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
			OutputStream out = getContentResolver().openOutputStream(output);
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
			finish();
		} catch (Exception e) {
			fail(e);
		}
	}

	private void fail(Exception e) {
		setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
		finish();
	}

	/** The picture fitted into the view, with the crop frame over it. */
	static class CropView extends View {
		private final Bitmap bitmap;
		private final boolean square;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		/** The frame in picture pixels. */
		private final RectF frame;
		private final RectF shown = new RectF();
		private float lastX, lastY;
		private boolean resizing;

		CropView(Context context, Bitmap bitmap, boolean square) {
			super(context);
			this.bitmap = bitmap;
			this.square = square;
			int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
			frame = square ? new RectF((bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2,
					(bitmap.getWidth() + side) / 2, (bitmap.getHeight() + side) / 2)
					: new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}

		Rect getCropRect() {
			Rect rect = new Rect();
			frame.round(rect);
			rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			return rect;
		}

		private float scale() {
			return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float scale = scale();
			float left = (getWidth() - bitmap.getWidth() * scale) / 2;
			float top = (getHeight() - bitmap.getHeight() * scale) / 2;
			shown.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
			canvas.drawBitmap(bitmap, null, shown, null);
			RectF box = new RectF(left + frame.left * scale, top + frame.top * scale,
					left + frame.right * scale, top + frame.bottom * scale);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0x99000000);
			canvas.drawRect(shown.left, shown.top, shown.right, box.top, paint);
			canvas.drawRect(shown.left, box.bottom, shown.right, shown.bottom, paint);
			canvas.drawRect(shown.left, box.top, box.left, box.bottom, paint);
			canvas.drawRect(box.right, box.top, shown.right, box.bottom, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setColor(Color.WHITE);
			canvas.drawRect(box, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float scale = scale();
			if (scale <= 0) {
				return false;
			}
			float x = event.getX() / scale;
			float y = event.getY() / scale;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				float cornerX = shown.left / scale + frame.right;
				float cornerY = shown.top / scale + frame.bottom;
				float reach = 48 / scale;
				// Only the lower right corner resizes the frame in this stub, while in
				// android-crop every edge and corner can be dragged.
				resizing = Math.abs(x - cornerX) < reach && Math.abs(y - cornerY) < reach;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = x - lastX;
				float dy = y - lastY;
				if (resizing) {
					float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
					float maxWidth = bitmap.getWidth() - frame.left;
					float maxHeight = bitmap.getHeight() - frame.top;
					if (square) {
						maxWidth = maxHeight = Math.min(maxWidth, maxHeight);
						dx = dy = Math.abs(dx) > Math.abs(dy) ? dx : dy;
					}
					float width = Math.max(min, Math.min(frame.width() + dx, maxWidth));
					float height = Math.max(min, Math.min(frame.height() + dy, maxHeight));
					frame.right = frame.left + width;
					frame.bottom = frame.top + height;
				} else {
					frame.offset(Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right)),
							Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom)));
				}
				invalidate();
				break;
			}
			lastX = x;
			lastY = y;
			return true;
		}
	}
}
