/*
 * Turns raw camera JPEG bytes into a square photo. It decodes at reduced size, then rotates using
 * the orientation reading and which camera is in use, then center-crops to a square. The result is
 * written to external storage and passed as bytes to ImageProcessActivity. Any failure shows a
 * toast instead.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import com.belvotix.util.AppUtils;
import com.belvotix.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;

class PhotoCaptureCallback implements Camera.PictureCallback {

    final CameraActivity activity;

    PhotoCaptureCallback(CameraActivity arg0) {
        this.activity = arg0;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera arg1) {
        try {

            byte[] originData = data;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // A sample size of 2 halves each side, e.g. a 3264x2448 capture decodes as 1632x1224,
            // a quarter of the pixels.
            options.inSampleSize = 2;
            Bitmap originCapture = BitmapFactory.decodeByteArray(originData, 0,
                    originData.length, options);

            Matrix matrix = new Matrix();
            matrix.reset();
            // Front camera: readings of 46 to 135 rotate 180, 136 to 224 rotate 270, 225 to 325
            // rotate 0, and everything else rotates 90, including the unknown reading -1.
            if (!activity.usingBackCamera) {
                if (activity.rotation <= 325 && activity.rotation > 45) {
                    if (activity.rotation > 45 && activity.rotation <= 135) {
                        matrix.setRotate(180);
                    } else {
                        if (activity.rotation > 135 && activity.rotation < 225) {
                            matrix.setRotate(270);
                        } else {
                            matrix.setRotate(0);
                        }
                    }
                } else {
                    matrix.setRotate(90);
                }
            } else {
                // Back camera: readings of 46 to 135 rotate 0, 136 to 224 rotate 90, 225 to 325
                // rotate 180, and everything else rotates 270.
                if (activity.rotation <= 325 && activity.rotation > 45) {
                    if (activity.rotation > 45 && activity.rotation <= 135) {
                        matrix.setRotate(0);
                    } else {
                        if (activity.rotation > 135 && activity.rotation < 225) {
                            matrix.setRotate(90);
                        } else {
                            matrix.setRotate(180);
                        }
                    }
                } else {
                    matrix.setRotate(270);
                }

            }

            // Produces a rotated, filtered copy; for 90 and 270 the width and height swap.
            originCapture = Bitmap.createBitmap(originCapture, 0, 0,
                    originCapture.getWidth(), originCapture.getHeight(),
                    matrix, true);
            // 裁剪为正方形
            Bitmap thumbnail;
            // The crop takes a centered square whose side is the shorter edge, e.g. 1632x1224
            // gives offset (1632-1224)/2 = 204 and side 1224.
            if (originCapture.getWidth() > originCapture.getHeight()) {
                thumbnail = Bitmap.createBitmap(originCapture, (Math
                        .abs(originCapture.getWidth()
                                - originCapture.getHeight()) / 2), 0,
                        originCapture.getHeight(), originCapture.getHeight());
            } else {
                thumbnail = Bitmap.createBitmap(originCapture, 0, (Math
                        .abs(originCapture.getWidth()
                                - originCapture.getHeight()) / 2),
                        originCapture.getWidth(), originCapture.getWidth());
            }

            byte[] thumbnailData = BitmapUtil.toByteArray(thumbnail);
            // The file goes to the root of external storage, named from
            // AppUtils.getCurrentTimeString followed by -photo-.jpg.
            File file = new File(
                    Environment.getExternalStorageDirectory(),
                    String.valueOf(AppUtils.getCurrentTimeString())
                            + "-photo-" + ".jpg");
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(thumbnailData);
            stream.close();

            Intent intent = new Intent(activity, ImageProcessActivity.class);
            // The same bytes written to the file travel in the intent extra image.
            intent.putExtra("image", thumbnailData);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "拍照失败", Toast.LENGTH_SHORT).show();
        }

    }

}
