/*
 * Shows the brands of one category as a sectioned list with a letter index, and lets the user
 * switch to a keyword search over brands on the same screen. onCreate injects the annotated views,
 * reads the category ids and name from the intent, binds the listeners and starts
 * LoadCategoryBrandTask. showTypeList reads the loaded data from category to build the
 * letter-to-row map and fill the type list. searchBrands starts a CategoryBrandSearchTask for a
 * keyword, and updateBrandList shows a BeanBrand result. onClick moves between the search panel
 * and the indexed list by turning each one's views on and the other's off.
 */
package com.belvotix.activity.big;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.CategoryBrand;
import com.belvotix.ui.LetterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryBrandActivity extends AddressDataActivity implements
		OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_header_layout)
	private RelativeLayout normalHeader;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_back)
	private TextView backButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_title)
	private TextView titleView;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_search_entry)
	private LinearLayout searchEntry;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_search_panel)
	private RelativeLayout searchPanel;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_cancel)
	private TextView cancelButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_clear)
	private ImageView clearButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_edit)
	private EditText searchEdit;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_list)
	ListView brandListView;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_search_empty)
	LinearLayout emptyLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.type_brand_loading)
	private LinearLayout loadingLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_letter_view)
	private LetterView letterView;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_type_list)
	ListView typeListView;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.category_brand_letter_hint)
	TextView letterHint;

	/**
	 * Maps each index string to the position of its type-0 row in the type list. showTypeList
	 * fills it, and it stays null until a category with a non-zero status has been shown.
	 */
	Map<String, Integer> indexMap;

	private InputMethodManager inputManager;

	private BrandListAdapter brandAdapter;

	TypeBrandAdapter typeAdapter;

	CategoryBrand category;

	/**
	 * Holds the search results. It is cleared and refilled in place, so the adapter, which is
	 * created once, sees new rows through notifyDataSetChanged.
	 */
	List<BeanBrand.Brand> brandList = new ArrayList<BeanBrand.Brand>();

	String catIds;

	String categoryName;

	/**
	 * A null, status-0 or empty response shows the empty view and leaves brandList as it was.
	 * Otherwise the results replace brandList's contents. The adapter is created and attached only
	 * on the first non-empty result, and later results just notify it.
	 */
	void updateBrandList(BeanBrand brand) {
		if (brand == null || brand.status == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			brandListView.setVisibility(View.GONE);
		} else if (brand.results.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			brandListView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			brandListView.setVisibility(View.VISIBLE);
			brandList.clear();
			brandList.addAll(brand.results);
			if (brandAdapter == null) {
				brandAdapter = new BrandListAdapter(this);
				brandListView.setAdapter(brandAdapter);
			} else {
				brandAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Each call starts a separate task, and nothing here cancels one that is still running.
	 */
	void searchBrands(String keyword) {
		CategoryBrandSearchTask task = new CategoryBrandSearchTask(this, this,
				keyword);
		task.execute(new Void[0]);
	}

	private void loadData() {
		// The title is set from the intent's name before loading starts, so it shows while the
		// list is loading.
		titleView.setText(categoryName);
		LoadCategoryBrandTask task = new LoadCategoryBrandTask(this, this);
		task.execute(new Void[0]);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		searchEntry.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		letterView.setOnChangeListener(new CategoryIndexSelectListener(this));
		typeListView.setOnScrollListener(new CategoryBrandScrollListener(this));

		searchEdit.addTextChangedListener(new CategoryBrandSearchWatcher(this));
	}

	/**
	 * Returns early when the category is missing or has status 0, so the loading view stays
	 * visible. Otherwise each type-0 row's index is mapped to its position, a repeated index keeps
	 * the later position, and the first index found goes to the hint. Example: types [0, 1, 1, 0]
	 * with indexes A and B give {A=0, B=3} and hint A. With no type-0 row the hint gets null.
	 */
	protected void showTypeList() {
		if (category == null || category.status == 0) {
			return;
		}
		indexMap = new HashMap<String, Integer>();
		List<CategoryBrand.TypeBrand> typeBrand = category.getTypeBrand();
		boolean first = true;
		String firstIndex = null;
		for (int i = 0; i < typeBrand.size(); i++) {
			if (typeBrand.get(i).type == 0) {
				indexMap.put(typeBrand.get(i).index, i);
				if (first) {
					first = false;
					firstIndex = typeBrand.get(i).index;
				}
			}
		}
		letterHint.setText(firstIndex);
		loadingLayout.setVisibility(View.GONE);
		letterView.setVisibility(View.VISIBLE);
		typeListView.setVisibility(View.VISIBLE);
		letterHint.setVisibility(View.VISIBLE);

		// A new adapter is made on every call, replacing any earlier one.
		typeAdapter = new TypeBrandAdapter(this, typeBrand);
		typeListView.setAdapter(typeAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_brand_back:
			finish();
			break;

		case R.id.category_brand_search_entry:
			// Toggles the soft keyboard for the search box, then swaps the header and indexed list
			// for the search panel.
			inputManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);

			searchEdit.setFocusable(true);
			searchPanel.setVisibility(View.VISIBLE);
			normalHeader.setVisibility(View.GONE);

			letterView.setVisibility(View.GONE);
			typeListView.setVisibility(View.GONE);
			letterHint.setVisibility(View.GONE);
			break;

		case R.id.category_brand_cancel:
			// Leaving search hides the keyboard, empties the box and the results, and brings the
			// header and indexed list back.
			inputManager.hideSoftInputFromWindow(
					searchEdit.getWindowToken(), 0);

			// setText fires the CategoryBrandSearchWatcher added in bindListeners.
			searchEdit.setText("");
			brandListView.setVisibility(View.GONE);
			brandList.clear();
			// the type list may not have loaded yet
			if (typeAdapter != null) {
				typeAdapter.notifyDataSetChanged();
			}

			searchPanel.setVisibility(View.GONE);
			normalHeader.setVisibility(View.VISIBLE);

			letterView.setVisibility(View.VISIBLE);
			typeListView.setVisibility(View.VISIBLE);
			letterHint.setVisibility(View.VISIBLE);
			break;

		case R.id.category_brand_clear:
			// Only empties the box. The text watcher is still notified of the change.
			searchEdit.setText("");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, and ViewUtils.inject has to come
		// after it so the annotated fields find their views. bindListeners and loadData depend on
		// those fields.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_category_brand);
		com.lidroid.xutils.ViewUtils.inject(this);

		catIds = getIntent().getStringExtra("catIds");
		// If the name extra is absent this is null, and the title then shows as empty.
		categoryName = getIntent().getStringExtra("name");

		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		bindListeners();
		loadData();
	}

}
