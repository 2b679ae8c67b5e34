/*
 * Copies each reading from the system orientation sensor into the camera activity's rotation
 * field, which PhotoCaptureCallback reads when a photo is taken.
 */
package com.belvotix.activity.publish;

import android.content.Context;
import android.view.OrientationEventListener;

class CameraOrientationListener extends OrientationEventListener {

    final CameraActivity activity;

    CameraOrientationListener(CameraActivity arg0, Context arg1) {
        super(arg1);
        this.activity = arg0;
    }

    @Override
    public void onOrientationChanged(int rotate) {
        activity.rotation = rotate;
    }

}
