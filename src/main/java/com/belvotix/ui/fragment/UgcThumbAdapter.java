/*
 * Grid adapter for the UGC thumbnails in the MySelfFragment header, capped at three cells. Each
 * getView inflates an item, loads the image at a URL built from the entry's image_url, and sets a
 * UgcListClickListener that holds this adapter.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.MyInfo.Ugc;

import java.util.List;

public class UgcThumbAdapter extends BaseAdapter {

    final MySelfFragment fragment;
    Context context;

    private List<Ugc> ugc;

    public UgcThumbAdapter(final MySelfFragment f, Context context, List<Ugc> phptoList) {
        this.fragment = f;
        this.context = context;
        this.ugc = phptoList;
    }

    // shows at most three thumbnails
    @Override
    public int getCount() {
        // Example: 5 entries give 3 cells, 2 give 2; a null list throws here.
        return ugc.size() <= 3 ? ugc.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.activity_myself_othersgossip_item, null);
        ImageView thumbImage = (ImageView) inflate.findViewById(R.id.img_thumb);

        inflate.setOnClickListener(new UgcListClickListener(this));

        // The URL is a fixed host prefix, then image_url, then ".jpg"; the fragment's
        // avatarOptions controls loading.
        fragment.imageLoader.displayImage("http://api.photo-service.example/" + ugc.get(position).image_url + ".jpg",
                thumbImage, fragment.avatarOptions);

        return inflate;
    }

}
