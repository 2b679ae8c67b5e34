/*
 * Sends a like or unlike for one brand through MyInfoEngineImpl, signed with the activity's
 * signature and timeStamp. On status 1 it swaps the tapped icon's drawable, adjusts is_favorite of
 * the brand at position in the activity's brandList, and refreshes the adapter.
 */
package com.belvotix.activity;

import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.BeanBrand;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class LikeBrandTask extends NetworkAsyncTask<Void, Integer, BeanBrand> {
    final BigBrandAdapter adapter;
    private final boolean liked;
    private final int brandId;
    private final ImageView icon;
    private final int position;

    LikeBrandTask(BigBrandAdapter a, AddressDataActivity c, boolean l, int id, ImageView i, int p) {
        super(c);
        adapter = a;
        liked = l;
        brandId = id;
        icon = i;
        position = p;
    }

    protected BeanBrand requestLike(Void... params) {
        // The engine is built directly on each call, not obtained through BeanFactory.
        MyInfoEngineImpl engine = new MyInfoEngineImpl();
        return engine.getLikeBigXiAi(liked, brandId, adapter.activity.signature, adapter.activity.timeStamp);
    }

    protected void onLikeResult(BeanBrand result) {
        if (result != null && result.status == 1) {
            // A successful like sets dianzan and raises is_favorite, for example from 0 to 1. An
            // unlike sets weidianzan and lowers it by one. A failed request leaves both unchanged.
            if (liked) {
                icon.setBackgroundResource(R.drawable.dianzan);
                adapter.activity.brandList.get(position).is_favorite++;
            } else {
                icon.setBackgroundResource(R.drawable.weidianzan);
                adapter.activity.brandList.get(position).is_favorite--;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BeanBrand doInBackground(Void... params) {
        return requestLike(params);
    }

    @Override
    protected void onPostExecute(BeanBrand result) {
        onLikeResult(result);
    }
}
