package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.image.loader.core.DisplayOptions;
import com.image.loader.core.DisplayOptionsBuilder;
import com.image.loader.core.ImageLoader;
import com.image.loader.core.config.ImageScaleMode;
import com.injector.core.ViewInjector;
import com.injector.core.view.annotation.ViewById;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubmitImageActivity extends AddressDataActivity {

    @ViewById(R.id.image_grid) private GridView         imageGrid;
    @ViewById(R.id.submit_button) private TextView      submitButton;

    public DisplayOptions imageOptions;
    private ImageGridAdapter           imageAdapter;
    ImageLoader                        imageLoader;

    String                             timestamp;
    String                             sign;
    Bitmap                             bitmap;

    private void initView() {
        imageAdapter = new ImageGridAdapter(this);
        imageLoader = ImageLoader.getInstance();
        imageGrid.setAdapter(imageAdapter);
        // Refresh the grid right after attaching the adapter so existing items show.
        imageAdapter.notifyDataSetChanged();

        //显示设置
        imageOptions = new DisplayOptionsBuilder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).scaleMode(ImageScaleMode.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
        buildSign();
        submitButton.setOnClickListener(new FinishClickListener(this));
    }

    @SuppressLint("SimpleDateFormat")
    private void buildSign() {
        Digest digest = new Digest();
        // Same format and field order as the settings screen's signature, so both produce matching
        // signs.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        timestamp = df.format(new Date(System.currentTimeMillis()));
        sign = digest.md5(AppGlobals.selectedCategoryId + AppGlobals.appVersion + timestamp);
    }

    final void submit() {
        new SubmitImageBackTask(this, this).execute(new Void[0]);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903105);
        ViewInjector.inject(this);
        initView();
    }

}
