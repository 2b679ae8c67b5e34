/*
 * Shows the image stored at index 0 of AppGlobals.publishMode in a touch area sized by
 * AppGlobals.selectedTab and lets the user add brand tags over it. Touches go to
 * MakeTagTouchListener, and typed keywords go to BrandSearchTextWatcher. searchBrand starts a
 * SearchBrandTask, and showBrands fills the brand list from a BeanBrand result. tagCounts maps
 * each placed TagView to an integer. Delete removes the entry with the highest value and resets
 * the panels; Publish stores the map in the first ImageInfo and opens PublishActivity.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.HuDongHuaActivity;
import com.belvotix.bean.BeanBrand;
import com.belvotix.ui.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MakeTagActivity extends AddressDataActivity implements View.OnClickListener {
	@ViewInject(R.id.makeTagActivity_header_publishBtn)
	private TextView publishButton;
	@ViewInject(R.id.makeTagActivity_header_modifyBtn)
	private TextView backButton;
	@ViewInject(R.id.makeTagActivity_footToolsBar_deleteBtn)
	private TextView deleteButton;
	@ViewInject(R.id.touchArea)
	RelativeLayout touchArea;
	@ViewInject(R.id.tagPanel)
	RelativeLayout tagPanel;
	@ViewInject(R.id.defaultPanel)
	RelativeLayout defaultPanel;
	@ViewInject(R.id.brand_input_pane)
	LinearLayout inputPanel;
	@ViewInject(R.id.brand_result_list)
	ListView brandList;
	@ViewInject(R.id.makeTagActivity_imageview)
	private ImageView previewImage;
	@ViewInject(R.id.brand_clear_btn)
	private ImageView clearButton;
	@ViewInject(R.id.brand_keyword)
	EditText searchInput;
	private Bitmap previewBitmap;

	/**
	 * Created in initState, so it is null until onCreate has run.
	 */
	Map<TagView, Integer> tagCounts;

	private BrandAdapter brandAdapter;
	InputMethodManager inputMethodManager;

	private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, AppGlobals.selectedTab);

	/**
	 * Reset to true whenever Delete returns the screen to the default panel.
	 */
	boolean showDefault = true;
	/**
	 * Cleared and refilled in place so the adapter always reads this same list object.
	 */
	List<BeanBrand.Brand> brands = new ArrayList<BeanBrand.Brand>();

	private String tagPreference;
	private int markValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_maketag);
		ViewUtils.inject(this);
		initState();
		setupViews();
		setTouchListener();
	}

	void showBrands(final BeanBrand data) {
		// A null result or status 0 leaves the current list untouched.
		if (data == null || data.status == 0) {
			return;
		}

		brands.clear();
		brands.addAll(data.results);

		// The adapter is created on first use; later calls only refresh it.
		if (brandAdapter == null) {
			brandAdapter = new BrandAdapter(this);
			brandList.setAdapter(brandAdapter);
		} else {
			brandAdapter.notifyDataSetChanged();
		}
	}

	private void setupViews() {
		markValue = 2;

		// A missing preference reads as "", so HuDongHuaActivity opens until "tag" is stored as
		// "2".
		tagPreference = this.getSharedPreferences("safytag", this.MODE_PRIVATE)
				.getString("tag", "");
		if (!tagPreference.equals("2")) {
			Intent intent = new Intent(this,HuDongHuaActivity.class);
			intent.putExtra("mark", markValue);
			startActivity(intent);
		}else{
			if (tagPreference.equals("2")) {
			}
		}

		publishButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		backButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		searchInput.addTextChangedListener(new BrandSearchTextWatcher(this
				));

		brandList.setOnItemClickListener(new BrandItemClickListener(this));
	}

	private void initState() {
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		tagCounts = new HashMap<TagView, Integer>();
		// Requires ImageProcessActivity to have added an ImageInfo; an empty list throws
		// IndexOutOfBoundsException here.
		previewBitmap = AppGlobals.publishMode.imageInfoList.get(0).bitmap;
		previewImage.setImageBitmap(previewBitmap);

		touchArea.setLayoutParams(layoutParams);
	}

	final void updateConfirmColor() {
		if (tagCounts.size() != 0) {
			publishButton
					.setTextColor(getResources().getColor(R.color.orange));
		} else {
			publishButton.setTextColor(getResources().getColor(R.color.orange));
		}
	}

	/**
	 * Find the top tag
	 * 
	 * @return the tag with the highest count, or null
	 */
	final TagView findTopTag() {
		// Uses a strict greater-than, so values of 0 or below are never chosen and an empty map
		// yields null. On ties, HashMap iteration order decides. Example: {a=1, b=3, c=2} returns
		// b.
		Iterator<Entry<TagView, Integer>> iter = tagCounts.entrySet()
				.iterator();

		TagView topTag = null;
		int topTagCount = 0;

		while (iter.hasNext()) {
			@SuppressWarnings("rawtypes")
			Map.Entry entry = (Map.Entry) iter.next();
			if (((Integer) entry.getValue()) > topTagCount) {
				topTagCount = (Integer) entry.getValue();
				topTag = (TagView) entry.getKey();
			}
		}

		return topTag;
	}

	private void setTouchListener() {
		touchArea.setOnTouchListener(new MakeTagTouchListener(this));
	}

	protected void searchBrand(String keyword) {
		SearchBrandTask task = new SearchBrandTask(this, this, keyword);
		task.executeIfOnline(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.makeTagActivity_header_publishBtn:
			// Assigns the same map object, not a copy, so later changes to tagCounts are visible
			// through the ImageInfo.
			AppGlobals.publishMode.imageInfoList.get(0).map = tagCounts;
			startActivity(new Intent(this, PublishActivity.class));
			break;
		case R.id.brand_clear_btn:
			searchInput.setText("");
			brands.clear();
			// The adapter may not exist yet if no search result has arrived, so it is created
			// here.
			if (brandAdapter == null) {
				brandAdapter = new BrandAdapter(this);
				brandList.setAdapter(brandAdapter);
			} else {
				brandAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.makeTagActivity_header_modifyBtn:
			this.finish();
			break;
		case R.id.makeTagActivity_footToolsBar_deleteBtn:
			// Removes the tag from both the view and the map, then hides the brand list and
			// keyboard and clears the input so the default panel shows.
			TagView topTag = findTopTag();
			touchArea.removeView(topTag);
			tagCounts.remove(topTag);
			showDefault = true;
			defaultPanel.setVisibility(View.VISIBLE);
			tagPanel.setVisibility(View.GONE);
			brandList.setVisibility(View.GONE);
			inputMethodManager.hideSoftInputFromWindow(
					searchInput.getWindowToken(), 0);
			searchInput.setText("");
			updateConfirmColor();
			break;
		}
	}


}
