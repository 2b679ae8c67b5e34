/*
 * A movable sticker that draws a bitmap scaled and rotated about its center, with a frame and two
 * corner handles. Touch drags it, resizes and turns it from the bottom-right handle, or deletes it
 * from the top-left one. setBitmap is the central step: it stores center, rotation and scale,
 * calls computeCorners for the rotated corners and bounding box, builds the drawing matrix from
 * the offsets found there, and lays the view out around centerPoint. The view's box is that
 * bounding box plus half a handle icon on every side. Touch points become parent coordinates by
 * adding layoutLeft/layoutTop, the space centerPoint lives in.
 */
package com.belvotix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import com.belvotix.R;
import com.belvotix.util.BitmapUtil;

public class StickerView extends View {

	private Context context;
	/**
	 * Bounds applied to the scale computed while the zoom handle is dragged.
	 */
	private float maxScale=2.0f;
	private float minScale=0.25f;

	private StickerDeleteListener onDeleteListener;
	private Bitmap bitmap;
	private Bitmap deleteIcon;
	private Bitmap zoomIcon;
	/**
	 * Sticker center in the parent's coordinates; layoutAt positions the view around it, and both
	 * drag and zoom measure from it.
	 */
	public Point centerPoint;
	/**
	 * Rotation in degrees and scale factor as last passed to setBitmap.
	 */
	public float rotation;
	public float scale;
	/**
	 * Maps bitmap pixels into view coordinates: scale, rotate about the scaled center, then shift
	 * by the offset plus handle margin; rebuilt by each setBitmap.
	 */
	public Matrix matrix = new Matrix();
	private StickerMode mode = StickerMode.NONE;
	/**
	 * Previous touch point in parent coordinates; parent space is used because the view itself
	 * moves during a gesture.
	 */
	PointF lastPoint=new PointF();
	PointF currentPoint=new PointF();
	PointF tempPoint=new PointF();
	/**
	 * Half the handle icon size, used as the margin around the bounding box; halfWidth is also the
	 * handle hit radius.
	 */
	public int halfWidth = 0;
	public int halfHeight = 0;
	private Paint paint;
	/**
	 * Size of the rotated, scaled bitmap's axis-aligned bounding box, set by computeCorners.
	 */
	int boundWidth;
	int boundHeight;
	int layoutWidth;
	int layoutHeight;
	/**
	 * Parent-space left and top of the view as last applied by layoutAt.
	 */
	int layoutLeft;
	int layoutTop;
	/**
	 * Handle centers and rotated corners, all in view coordinates.
	 */
	Point deleteHandlePoint;
	Point zoomHandlePoint;
	Point cornerTopLeft;
	Point cornerTopRight;
	Point cornerBottomRight;
	Point cornerBottomLeft;
	/**
	 * Shift that moves the rotated rectangle's center to the middle of its bounding box; the
	 * matrix uses it too.
	 */
	int offsetX;
	int offsetY;

	/**
	 * When false, onDraw skips the frame and handles; any press sets it back to true.
	 */
	boolean showControls = true;

	public StickerView(Context context) {
		super(context);
		this.initView(context);
	}

	public static double toDegrees(double radians) {
		return 180.0 * radians / Math.PI;
	}


	@SuppressLint("FloatMath")
	private float distance(float fromX, float fromY, float toX, float toY) {
		float offsetX = fromX - toX;
		float offsetY = fromY - toY;;
		return FloatMath.sqrt(offsetX * offsetX + offsetY * offsetY);
	}
	
	/**
	 * Converts dp to pixels, rounding to nearest: 25 dp at density 1.5 gives (int)(37.5 + 0.5) =
	 * 38.
	 */
	public static int dp2px(Context context, float dipValue) { 
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Rotates point about centerPoint by angle degrees; with y pointing down, a positive angle
	 * turns clockwise on screen. The point's fields are shifted in place, so callers pass fresh
	 * Points; a point on the center returns the center itself.
	 */
	public static Point rotatePoint(Point centerPoint, Point point, float angle) {
		point.x -= centerPoint.x;
		point.y -= centerPoint.y;

		double rotation = 0;
		Point temp = new Point();
		double h = Math.sqrt(point.x * point.x + point.y * point.y);
		if (point.x == 0 && point.y == 0) {
			return centerPoint;
		} else {
			// Finds the point's angle from the positive x axis over the full 0 to 2π range, one
			// quadrant per branch, since asin alone covers only ±π/2; for example (-1, 0) gives
			// asin(1) + π/2 = π.
			if (point.x >= 0 && point.y >= 0) {
				rotation = Math.asin(point.y / h);
			} else if (point.x < 0 && point.y >= 0) {
				rotation = Math.asin(Math.abs(point.x) / h) + Math.PI / 2;
			} else if (point.x < 0 && point.y < 0) {
				rotation = Math.asin(Math.abs(point.y) / h) + Math.PI;
			} else if (point.x >= 0 && point.y < 0) {
				rotation = Math.asin(point.x / h) + Math.PI * 3 / 2;
			}
			rotation = toDegrees(rotation);
	
			// Example: center (50, 25), point (0, 0), angle 90: offset (-50, -25), h ≈ 55.9, start
			// angle ≈ 206.6°, new angle ≈ 296.6°, result (25, -50) + center = (75, -25).
			double newAngle = rotation + angle;
			newAngle=toRadians(newAngle);
			temp.x= (int) Math.round((Math.cos(newAngle) * h));
			temp.y= (int) Math.round((Math.sin(newAngle) * h));
			temp.x += centerPoint.x;
			temp.y += centerPoint.y;
			return temp;
		}
	}
	
	private void initView(Context context) {
		this.context = context;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		// context must be stored before loadBitmaps runs, because it uses it for dp2px.
		loadBitmaps();
	}

	public static double toRadians(double degrees) {
		return Math.PI * degrees / 180.0;
	}

	/**
	 * Returns 1 when (x, y), in view coordinates, lies within halfWidth of the delete handle, 2
	 * when within halfWidth of the zoom handle, else 0; delete wins where both overlap. Squared
	 * distances avoid a square root.
	 */
	public int hitTest(int x, int y) {
		int dW = (x - deleteHandlePoint.x) * (x - deleteHandlePoint.x) + (y - deleteHandlePoint.y) * (y - deleteHandlePoint.y);
		int zW = (x - zoomHandlePoint.x) * (x - zoomHandlePoint.x) + (y - zoomHandlePoint.y) * (y - zoomHandlePoint.y);
		if (dW < halfWidth * halfWidth) {
			return 1;
		} else if (zW < halfWidth * halfWidth) {
			return 2;
		}
		return 0;
	}


	/**
	 * Returns where the line through the first two points crosses the line through the last two,
	 * truncated to ints, by solving BL + t·(BR − BL) with t = c0 / c1; c1 is zero for parallel
	 * lines. Example: lines (0,50)-(100,0) and (0,0)-(100,50) give c0 = -5000, c1 = -10000, t =
	 * 0.5, so (50, 25).
	 */
	public Point intersect(Point cornerTopLeft, Point cornerTopRight,
			Point cornerBottomLeft, Point cornerBottomRight) {
		Point intersection = new Point(0, 0);
		double c0, c1;

		double z0 = cornerTopRight.y - cornerTopLeft.y;
		double z1 = cornerTopRight.x - cornerTopLeft.x;
		double z2 = cornerBottomRight.y - cornerBottomLeft.y;
		double z3 = cornerBottomRight.x - cornerBottomLeft.x;


		c0 = (double) z0 * (double) (cornerTopLeft.x - cornerBottomLeft.x) - (double) z1 * (double) (cornerTopLeft.y - cornerBottomLeft.y);
		c1 = (double) z0 * (double) z3 - (double) z1 * (double) z2;

		intersection.x = (int) (cornerBottomLeft.x + (cornerBottomRight.x - cornerBottomLeft.x) * c0 / c1);
		intersection.y = (int) (cornerBottomLeft.y + (cornerBottomRight.y - cornerBottomLeft.y) * c0 / c1);

		return intersection;

	}

	/**
	 * Loads the default sticker image and both handle icons, scales the icons to 25 dp squares,
	 * and places the image at (200, 200), rotated 30° at half size.
	 */
	public void loadBitmaps() {
		bitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.defaultimg_new);
		Bitmap dBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.sticker_closebt);
		Bitmap zBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.sticker_rotatebt);

		deleteIcon = BitmapUtil.scaleBitmap(dBitmap, dp2px(context,25), dp2px(context, 25));
		zoomIcon = BitmapUtil.scaleBitmap(zBitmap, dp2px(context,25), dp2px(context, 25));
		dBitmap.isRecycled();
		zBitmap.isRecycled();

		// These must be set before setBitmap, because computeCorners and layoutAt add them as
		// margins.
		halfWidth = deleteIcon.getWidth() / 2;
		halfHeight = deleteIcon.getHeight() / 2;

		this.setBitmap(bitmap, new Point(200, 200), 30f, 0.5f);

	}


	/**
	 * Lays out the view so the w×h box with top-left (x, y) in parent space gets half an icon of
	 * margin on each side, and records left and top for touch conversion. Example: w=100, h=50,
	 * x=10, y=20, halfWidth=halfHeight=25 gives bounds (-15, -5, 135, 95).
	 */
	public void layoutAt(int w, int h, int x, int y) {
		int lWidth = w + halfWidth * 2;
		int lHeight = h + halfHeight * 2;
		int l = x - halfWidth;
		int t = y - halfHeight;
		int r = l + lWidth;
		int b = t + lHeight;

		layoutWidth = lWidth;
		layoutHeight = lHeight;
		layoutLeft = l;
		layoutTop = t;
		
		this.layout(l, t, r, b);
	}

	/**
	 * Rotates the rectangle (x1, y1)-(x2, y2) about its center, finds the bounding box of the
	 * result, then shifts the corners so the rectangle's center sits in the middle of that box
	 * plus the icon margin, which puts them in view coordinates. The delete handle is the rotated
	 * top-left corner and the zoom handle the rotated bottom-right one.
	 */
	public void computeCorners(int x1, int y1, int x2, int y2, float rotate) {


		Point pointA = new Point(x1, y1);
		Point pointB = new Point(x2, y1);
		Point pointC = new Point(x2, y2);
		Point pointD = new Point(x1, y2);

		Point pointCenter = new Point((x1 + x2) / 2, (y1 + y2) / 2);
		Point ra = rotatePoint(pointCenter, pointA, rotate);
		Point rb = rotatePoint(pointCenter, pointB, rotate);
		Point rc = rotatePoint(pointCenter, pointC, rotate);
		Point rd = rotatePoint(pointCenter, pointD, rotate);

		this.cornerTopLeft = ra;
		this.cornerTopRight = rb;
		this.cornerBottomRight = rc;
		this.cornerBottomLeft = rd;


		// Bounding width is the spread between the smallest and largest x of the four corners.
		int rmax, rmin;
		rmax = ra.x;
		rmin = ra.x;
		if (rb.x > rmax)
			rmax = rb.x;
		if (rc.x > rmax)
			rmax = rc.x;
		if (rd.x > rmax)
			rmax = rd.x;
		if (rb.x < rmin)
			rmin = rb.x;
		if (rc.x < rmin)
			rmin = rc.x;
		if (rd.x < rmin)
			rmin = rd.x;

		int boundW = rmax - rmin;

		// compute bound height
		rmax = ra.y;
		rmin = ra.y;
		if (rb.y > rmax)
			rmax = rb.y;
		if (rc.y > rmax)
			rmax = rc.y;
		if (rd.y > rmax)
			rmax = rd.y;
		if (rb.y < rmin)
			rmin = rb.y;
		if (rc.y < rmin)
			rmin = rc.y;
		if (rd.y < rmin)
			rmin = rd.y;

		int boundH = rmax - rmin;


		// center of the rotated rectangle: crossing point of its diagonals
		Point tc = intersect(rd, rb, ra, rc);
		// Example: a 100×50 rectangle at 90° spans 50×100 around center (50, 25), so dx = 25 − 50
		// = −25 and dy = 50 − 25 = 25.
		int dx = boundW / 2 - tc.x;
		int dy = boundH / 2 - tc.y;

		ra.x = ra.x + dx + halfWidth;
		rb.x = rb.x + dx + halfWidth;
		rc.x = rc.x + dx + halfWidth;
		rd.x = rd.x + dx + halfWidth;
		ra.y = ra.y + dy + halfHeight;
		rb.y = rb.y + dy + halfHeight;
		rc.y = rc.y + dy + halfHeight;
		rd.y = rd.y + dy + halfHeight;

		// The same offsets shift the bitmap in setBitmap's matrix, which keeps the drawn image
		// aligned with the frame.
		this.offsetX = dx;
		this.offsetY = dy;
		this.boundWidth = boundW;
		this.boundHeight = boundH;

		this.deleteHandlePoint = ra;
		this.zoomHandlePoint = rc;

	}

	/**
	 * The scaled size is truncated to whole pixels before the corners are found. Corners must be
	 * computed before the matrix, because the matrix reads offsetX/offsetY from computeCorners.
	 */
	public void setBitmap(Bitmap b, Point center, float r, float s) {
		this.bitmap = b;
		this.centerPoint = center;
		this.rotation = r;
		this.scale = s;

		int dx = (int) (0 + this.bitmap.getWidth() * this.scale);
		int dy = (int) (0 + this.bitmap.getHeight() * this.scale);
		computeCorners(0, 0, dx, dy, r);
		this.matrix = new Matrix();
		this.matrix.setScale(s, s);
		// Rotates about the scaled bitmap's center, the same center computeCorners rotates about;
		// r % 360 keeps the angle within ±360.
		this.matrix.postRotate(r % 360, s * bitmap.getWidth() / 2f, s * bitmap.getHeight() / 2f);
		this.matrix.postTranslate(this.offsetX + halfWidth, this.offsetY + halfHeight);

		// Centers the bounding box on centerPoint.
		layoutAt(boundWidth, boundHeight, this.centerPoint.x-boundWidth/2, this.centerPoint.y-boundHeight/2);
	}

	public void showControls() {
		showControls = true;
		this.invalidate();
	}

	public void hideControls() {
		showControls = false;
		this.invalidate();
	}

	/**
	 * Half the delete icon's width, or 0 while no icon is loaded.
	 */
	public int getDeleteBitmapW() {
		if (this.deleteIcon != null) {
			return this.deleteIcon.getWidth() / 2;
		}
		return 0;
	}

	public StickerDeleteListener getOnDeleteLisner(){
		return onDeleteListener;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setARGB(255, 255, 255, 255);
		paint.setStrokeWidth(2);

		// Frame lines join the four rotated corners, and each icon is drawn centered on its handle
		// point.
		if (showControls) {
			canvas.drawLine(this.cornerTopLeft.x, this.cornerTopLeft.y, this.cornerTopRight.x, this.cornerTopRight.y, paint);
			canvas.drawLine(this.cornerTopRight.x, this.cornerTopRight.y, this.cornerBottomRight.x, this.cornerBottomRight.y, paint);
			canvas.drawLine(this.cornerBottomRight.x, this.cornerBottomRight.y, this.cornerBottomLeft.x, this.cornerBottomLeft.y, paint);
			canvas.drawLine(this.cornerBottomLeft.x, this.cornerBottomLeft.y, this.cornerTopLeft.x, this.cornerTopLeft.y, paint);
			canvas.drawBitmap( this.deleteIcon,
					this.deleteHandlePoint.x-halfWidth,
					this.deleteHandlePoint.y-halfHeight,
					paint);
			canvas.drawBitmap( this.zoomIcon,
					this.zoomHandlePoint.x-halfWidth,
					this.zoomHandlePoint.y-halfHeight,
					paint);
		}

		// The image is drawn last, on top of the frame lines.
		canvas.drawBitmap(this.bitmap, this.matrix, paint);

		layoutAt(boundWidth, boundHeight, centerPoint.x-boundWidth/2, centerPoint.y-boundHeight/2);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			showControls();
			// The press point is kept in parent space, while hit testing uses view-local
			// coordinates because the handle points are view-local.
			lastPoint.set(event.getX()+this.layoutLeft, event.getY()+this.layoutTop);
			if(hitTest((int)event.getX(), (int)event.getY())==2){
				mode=StickerMode.ZOOM_OR_ROTATE;
			}else if(hitTest((int)event.getX(), (int)event.getY())==1){
				mode=StickerMode.DELETE;
			}else{
				mode=StickerMode.DRAG;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Deletion fires on release only if the press started on the delete handle, wherever
			// the finger lifts.
			if(mode==StickerMode.DELETE&&onDeleteListener!=null){
				onDeleteListener.onDelete(this);
			}
			mode=StickerMode.NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			/**
			 * 旋转或缩放
			 */
			if (mode == StickerMode.ZOOM_OR_ROTATE) {
				currentPoint.set(event.getX()+layoutLeft, event.getY()+layoutTop);
				// maxDistance is half the unscaled bitmap's diagonal, so scale is finger-to-center
				// distance over it: for a 200×100 bitmap it is about 111.8, and a finger 55.9 px
				// from the center gives 0.5.
				float maxDistance = (float) Math.sqrt((bitmap.getWidth()
						* bitmap.getWidth() + bitmap.getHeight()
						* bitmap.getHeight()) / 4.0f);
				float scale = (float) Math.sqrt((currentPoint.x - centerPoint.x)
						* (currentPoint.x - centerPoint.x)
						+ (currentPoint.y - centerPoint.y)
						* (currentPoint.y - centerPoint.y)) / maxDistance;
				
				// Angle at the center between rays to the last and current points, from the law of
				// cosines with b the side opposite; cosB is capped at 1 because rounding can push
				// it just above, which would make acos NaN.
				double angle = 0;
				double a = distance(lastPoint.x, lastPoint.y, centerPoint.x, centerPoint.y);
				double b = distance(currentPoint.x, currentPoint.y, lastPoint.x, lastPoint.y);
				double c = distance(currentPoint.x, currentPoint.y, centerPoint.x, centerPoint.y);
				
				double cosB = (a * a + c * c - b * b) / (2 * a * c);
				if (cosB > 1) {
					cosB = 1;
				}
				// acos gives an unsigned angle in degrees; the branches below pick its sign from
				// the signs and slopes of the two rays.
				angle = (float) (Math.acos(cosB) / Math.PI * 180);
				float ax = lastPoint.x - centerPoint.x;
				float cx = currentPoint.x - centerPoint.x;
				float ay = lastPoint.y - centerPoint.y;
				float cy = currentPoint.y - centerPoint.y;
				if (ax == 0) {
					if (cx > 0 && ay >= 0 && cy >= 0) {
						angle = -angle;
					} else if (cx < 0 && ay < 0 && cy < 0) {
						angle = -angle;
					}
				} else if (cx == 0) {
					if (ax < 0 && ay >= 0 && cy >= 0) {
						angle = -angle;
					} else if (ax > 0 && ay < 0 && cy < 0) {
						angle = -angle;
					}
				} else {
					if (ax != 0 && cx != 0 && (ay / ax < cy / cx)) {
						if (ax < 0 && cx > 0 && ay >= 0 && cy >= 0) {
							angle = -angle;
						} else if (cx < 0 && ax > 0 && ay < 0 && cy < 0) {
							angle = -angle;
						}
					} else if (cx < 0 && ax > 0 && ay >= 0 && cy >= 0) {
					} else if (cx > 0 && ax < 0 && ay < 0 && cy < 0) {
					} else {
						angle = -angle;
					}
				}
				// lastPoint advances on each move, so each event adds only the turn since the
				// previous event.
				lastPoint.x = currentPoint.x;
				lastPoint.y = currentPoint.y;			
				
				if(scale<=minScale){
					scale=minScale;
				}else if(scale>=maxScale){
					scale=maxScale;
				}
				// setBitmap keeps the same center and stores the summed rotation, so rotation
				// builds up over the gesture.
				this.setBitmap(bitmap,  centerPoint,  rotation+(float) angle,scale);
			}

			/**
			 * 拖动
			 */
			if (mode == StickerMode.DRAG) {
				currentPoint.set(event.getX()+layoutLeft, event.getY()+layoutTop);
				// centerPoint is shared with setBitmap, so moving it in place changes the stored
				// center directly.
				// Only whole pixels move the sticker; the fraction left over stays in lastPoint.
				int dx = (int)(currentPoint.x-lastPoint.x);
				int dy = (int)(currentPoint.y-lastPoint.y);
				centerPoint.x+=dx;
				centerPoint.y+=dy;
				lastPoint.x+=dx;
				lastPoint.y+=dy;
				// Moves the view around the new center; scale and rotation are unchanged.
				this.setCPoint(centerPoint);
			}
			break;
		}
		// Every event is consumed, so the view keeps receiving the rest of the gesture.
		return true;
	}
	
	/**
	 * Replaces the center and moves the view without recomputing corners or matrix, which depend
	 * only on size, rotation and scale.
	 */
	public void setCPoint(Point cp){
		this.centerPoint=cp;
		layoutAt(boundWidth, boundHeight, centerPoint.x-boundWidth/2, centerPoint.y-boundHeight/2);
	}
	public void setOnDeleteLisner(StickerDeleteListener listener){
		this.onDeleteListener=listener;
	}
}
