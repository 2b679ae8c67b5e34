/*
 * Ties one Camera instance to the surface lifetime, so the camera is held only while the preview
 * surface exists.
 */
package com.belvotix.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Live preview of the front or back camera: the camera is opened when the surface appears and
 * released when it goes; takePicture hands the JPEG to the callback and restarts the preview.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Chosen at construction; surfaceCreated looks for the first camera facing this way.
	 */
	private final boolean frontCamera;
	private Camera camera;

	public CameraPreview(Context context, boolean frontCamera) {
		super(context);
		this.frontCamera = frontCamera;
		getHolder().addCallback(this);
	}

	public void takePicture(final Camera.PictureCallback callback) {
		if (camera == null) {
			return;
		}
		camera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera taken) {
				// Taking a picture stops the preview, so it is restarted before the caller gets
				// the JPEG bytes.
				taken.startPreview();
				callback.onPictureTaken(data, taken);
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT
				: Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				try {
					camera = Camera.open(i);
					// Rotates the preview a quarter turn for a portrait screen.
					camera.setDisplayOrientation(90);
					camera.setPreviewDisplay(holder);
					camera.startPreview();
				} catch (Exception e) {
					e.printStackTrace();
					// On any open or setup failure the half-opened camera is released, leaving
					// camera null so takePicture does nothing.
					surfaceDestroyed(holder);
				}
				// Stops after the first matching camera; if none matches, camera stays null.
				return;
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
