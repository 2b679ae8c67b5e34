/*
 * Specification picker with two single-select groups: sizes come from a fixed map of three letters
 * and colours from a fixed map of two entries, both keyed from 0. onCreate builds these first,
 * then requests the goods detail for goods 1 and user 0, passing two section titles to
 * SpecificationsResponseHandler. Close and cancel both just finish the screen.
 */
package com.belvotix.activity.storeinfo;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.widget.SingleSelectCheckBoxs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectSpecificationsActivity extends AddressDataActivity implements
		View.OnClickListener {

	@ViewInject(R.id.product_specification_close_layout)
	private TextView closeButton;
	@ViewInject(R.id.product_specification_cancel)
	private TextView cancelButton;

	private SingleSelectCheckBoxs sizeWheel;
	private SingleSelectCheckBoxs colorWheel;
	
	TextView sizeTip;
	TextView colorTip;
	ArrayList<Map<String, Object>> specList = new ArrayList<>();
	Map<Integer, String> sparrayM;
	Map<Integer, String> sparrayN;

	private void loadSpecifications(int goodsId, int countryId) {
		// Two fixed section titles, in this order, are handed to the response handler along with
		// the request.
		ArrayList<String> specTitle = new ArrayList<String>();
		specTitle.add("颜色分类");
		specTitle.add("尺码");
		HttpRequests.fetch("goods_detail_get.php?goods_id=" + goodsId
				+ "&user_id=" + countryId, new SpecificationsResponseHandler(
				this, specTitle));
	}

	private void initViews() {
		closeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		sizeWheel = (SingleSelectCheckBoxs) findViewById(R.id.size_wheel);
		colorWheel = (SingleSelectCheckBoxs) findViewById(R.id.color_wheel);
		
		sizeTip = (TextView) findViewById(R.id.talk_to_you_text_tv);
		colorTip = (TextView) findViewById(R.id.talk_to_you_text_tv_one);
		
		// Only the size group gets a selection listener, a SpecificationPositionListener bound to
		// this activity; the colour group has none here.
		sizeWheel.setOnSelectListener(new SpecificationPositionListener(
				this));
		// Keys are the display positions 0 to 2, each mapped to its label.
		sparrayM = new HashMap<Integer, String>();
		sparrayM.put(0, "S");
		sparrayM.put(1, "M");
		sparrayM.put(2, "L");
		sizeWheel.setData(sparrayM);
 

		sparrayN = new HashMap<Integer, String>();
		sparrayN.put(0, "白色");
		sparrayN.put(1, "蓝色");		
		colorWheel.setData(sparrayN);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_specification_close_layout:
			finish();
			break;
		case R.id.product_specification_cancel:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉自定义标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_specifications);
		ViewUtils.inject(this);
		initViews();

		loadSpecifications(1, 0);
	}
}
