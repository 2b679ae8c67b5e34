/*
 * Opens ShowBrandActivity for one row of CategoryBrandActivity's brand list. It passes the row's
 * brand_id as "id" and the activity's categoryName as "category".
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.view.View;

class BrandClickListener implements View.OnClickListener {
    final BrandListAdapter adapter;
    private final int position;

    BrandClickListener(BrandListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ShowBrandActivity.class);
        // The position is fixed when getView builds the listener, but brandList is read only at
        // click time.
        intent.putExtra("id", adapter.activity.brandList.get(position).brand_id);
        intent.putExtra("category", adapter.activity.categoryName);
        adapter.activity.startActivity(intent);
    }
}
