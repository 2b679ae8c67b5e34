/*
 * Opens ShowBrandActivity for the brand at a fixed position in TypeBrandAdapter.items. It passes
 * that brand's id and the activity's categoryName.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.view.View;

class TypeBrandClickListener implements View.OnClickListener {

    private final int position;
    final TypeBrandAdapter adapter;

    TypeBrandClickListener(TypeBrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ShowBrandActivity.class);
        // getView attaches this listener only to non-header rows, so the brand field is read here.
        intent.putExtra("id", adapter.items.get(position).brand.id);
        intent.putExtra("category", adapter.activity.categoryName);
        adapter.activity.startActivity(intent);
    }
}
