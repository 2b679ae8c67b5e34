/*
 * Shows a grid of images through ImageGridAdapter and a submit button that gets a
 * FinishClickListener. initView builds the adapter, the display options and a signed timestamp,
 * and submit() starts SubmitImageBackTask with this activity.
 */
package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubmitImageActivity extends AddressDataActivity {

    @ViewInject(R.id.image_grid) private GridView         imageGrid;
    @ViewInject(R.id.submit_button) private TextView      submitButton;

    public DisplayImageOptions imageOptions;
    private ImageGridAdapter           imageAdapter;
    ImageLoader                        imageLoader;

    String                             timestamp;
    String                             sign;
    Bitmap                             bitmap;

    private void initView() {
        // The adapter is created and attached before notifyDataSetChanged asks the grid to redraw
        // from it.
        imageAdapter = new ImageGridAdapter(this);
        imageLoader = ImageLoader.getInstance();
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();

        //显示设置
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Sets timestamp and sign once, when the screen is created; later submissions reuse those
        // values.
        buildSign();
        submitButton.setOnClickListener(new FinishClickListener(this));
    }

    @SuppressLint("SimpleDateFormat")
    private void buildSign() {
        Digest digest = new Digest();
        // No space between date and time, and the digest covers user id, device id and timestamp
        // joined in that order without separators.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        timestamp = df.format(new Date(System.currentTimeMillis()));
        sign = digest.md5(AppGlobals.userId + AppGlobals.deviceId + timestamp);
    }

    /**
     * Passes this activity twice to the task and returns right after starting it.
     */
    final void submit() {
        new SubmitImageBackTask(this, this).execute(new Void[0]);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_submit_image);
        ViewUtils.inject(this);
        initView();
    }

}
