/*
 * Collects a new shipping address, with three linked wheels choosing province, city and district
 * from lookup tables in AppGlobals. Each choice is written to AppGlobals' selected fields:
 * updateCities refills the city wheel for the chosen province and calls updateDistricts, which
 * refills the district wheel for the chosen city, so a change higher up resets the levels below to
 * their first entry. onChanged copies the picks into the labels and looks up the district's zip
 * code. Saving joins the three names into city_name and posts it with the typed fields.
 */
package com.belvotix.activity.storeinfo;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.network.HttpRequests;
import com.belvotix.wheel.widget.WheelChangeListener;
import com.belvotix.wheel.widget.WheelView;
import com.belvotix.wheel.widget.adapters.WheelArrayAdapter;

public class NewShippingAddressActivity extends AddressDataActivity implements
		View.OnClickListener, WheelChangeListener {

	@ViewInject(R.id.head_return)
	private TextView backButton;
	@ViewInject(R.id.head_right)
	private TextView saveButton;

	@ViewInject(R.id.province)
	private WheelView provinceWheel;
	@ViewInject(R.id.city)
	private WheelView cityWheel;
	@ViewInject(R.id.district)
	private WheelView districtWheel;

	@ViewInject(R.id.select_province_text)
	private TextView provinceText;
	@ViewInject(R.id.select_city_text)
	private TextView cityText;
	@ViewInject(R.id.select_district_text)
	private TextView districtText;

	@ViewInject(R.id.order_confirm_consignee_edit)
	private EditText nameEdit;
	@ViewInject(R.id.order_confirm_consignee_mobile_edit)
	private EditText mobileEdit;
	@ViewInject(R.id.order_confirm_consignee_number)
	private EditText idCardEdit;
	@ViewInject(R.id.order_confirm_consignee_zipcode_edit)
	private EditText zipCodeEdit;
	@ViewInject(R.id.order_confirm_consignee_address_edit)
	private EditText addressEdit;

	/**
	 * Sends the form through HttpRequests.fetchWithParams, with NewShippingAddressResponseHandler
	 * taking the reply; city_name carries the joined province, city and district, not a city
	 * alone.
	 */
	private void submitAddress(String city_name, String address, String name,
			String mobile, String zipCode, String number) {
		RequestParams params = new RequestParams();
		// The user_id parameter is taken from AppGlobals.userId.
		params.put("user_id", AppGlobals.userId);
		params.put("city_name", city_name);
		params.put("address", address);
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("zip_code", zipCode);
		params.put("identification_code", number);
		HttpRequests.fetchWithParams("order_delivery_address_add.php", params,
				new NewShippingAddressResponseHandler(this));
	}

	private void initViews() {
		// The province data has to be loaded before the province wheel is built from
		// AppGlobals.provinceNames.
		loadProvinceData();
		provinceWheel.setViewAdapter(new WheelArrayAdapter<String>(this,
				AppGlobals.provinceNames));
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		updateCities();
		updateDistricts();
	}

	private void bindListeners() {

		provinceWheel.addChangedListener(this);
		cityWheel.addChangedListener(this);
		districtWheel.addChangedListener(this);

		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	/**
	 * Fills the district wheel for the current city and records its first district as chosen.
	 */
	private void updateDistricts() {
		// npos indexes the current province's city array; if the province has no entry in
		// citiesByProvince, the city becomes an empty string.
		int npos = cityWheel.getCurrentItem();

		String[] mProvinceCities = AppGlobals.citiesByProvince
				.get(AppGlobals.selectedProvince);
		AppGlobals.selectedCity = mProvinceCities == null ? "" : mProvinceCities[npos];

		String[] mCities = AppGlobals.districtsByCity
				.get(AppGlobals.selectedCity);
		// A city without districts gets a one-entry array holding an empty string, so the wheel
		// has a row and the index 0 read below stays valid.
		if (mCities == null) {
			mCities = new String[] { "" };
		}

		districtWheel.setViewAdapter(new WheelArrayAdapter<String>(this,
				mCities));
		districtWheel.setCurrentItem(0);

		AppGlobals.selectedDistrict = mCities[districtWheel.getCurrentItem()];
	}

	private void updateCities() {

		int pos = provinceWheel.getCurrentItem();
		// The wheel index maps straight into provinceNames, the same array the province wheel
		// displays.
		AppGlobals.selectedProvince = AppGlobals.provinceNames[pos];
		String[] cities = AppGlobals.citiesByProvince
				.get(AppGlobals.selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		cityWheel.setViewAdapter(new WheelArrayAdapter<String>(this, cities));
		// The city wheel is reset to 0 before updateDistricts, which reads its current item, so
		// the new province's first city is used instead of the old index.
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// A province or city change rebuilds the levels below, then looks up the zip code of the
		// district now selected and refreshes every label and the zip field; a district change
		// only updates the district and zip.
		if (wheel == provinceWheel) {
			updateCities();
			updateDistricts();

			AppGlobals.selectedZipcode = AppGlobals.zipcodeByDistrict
					.get(AppGlobals.selectedDistrict);


			provinceText.setText(AppGlobals.selectedProvince);
			cityText.setText(AppGlobals.selectedCity);
			districtText.setText(AppGlobals.selectedDistrict);
			zipCodeEdit.setText(AppGlobals.selectedZipcode);

		} else if (wheel == cityWheel) {
			updateDistricts();

			AppGlobals.selectedZipcode = AppGlobals.zipcodeByDistrict
					.get(AppGlobals.selectedDistrict);

			provinceText.setText(AppGlobals.selectedProvince);
			cityText.setText(AppGlobals.selectedCity);
			districtText.setText(AppGlobals.selectedDistrict);
			zipCodeEdit.setText(AppGlobals.selectedZipcode);

		} else if (wheel == districtWheel) {

			if (AppGlobals.selectedCity != null) {
				AppGlobals.selectedDistrict = AppGlobals.districtsByCity
						.get(AppGlobals.selectedCity)[newValue];

				AppGlobals.selectedZipcode = AppGlobals.zipcodeByDistrict
						.get(AppGlobals.selectedDistrict);

				districtText.setText(AppGlobals.selectedDistrict);
				zipCodeEdit.setText(AppGlobals.selectedZipcode);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_return:
			finish();
			break;
		case R.id.head_right:
			// String.valueOf and StringBuilder.append both write a null part as the text null
			// instead of throwing; with province A, city B and district C the result is ABC.
			String addrId = new StringBuilder(String.valueOf(AppGlobals.selectedProvince))
					.append(AppGlobals.selectedCity).append(AppGlobals.selectedDistrict)
					.toString();
			String consignee = nameEdit.getText().toString();
			String mobile = mobileEdit.getText().toString();
			String number = idCardEdit.getText().toString();
			String zipcode = zipCodeEdit.getText().toString();
			String address = addressEdit.getText().toString();

			// Arguments follow submitAddress's order: joined region, street address, consignee,
			// mobile, zip code, then id number.
			submitAddress( addrId,address,
					consignee, mobile ,zipcode,number);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉自定义标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_shipping_address);
		ViewUtils.inject(this);
		bindListeners();
		initViews();
	}

}
