/*
 * Order confirmation screen. It reads the goods name, price and image from the starting Intent,
 * lets the quantity be stepped up or down, and redraws the count and total after every change. The
 * consignee row opens the shipping address list, and the back control closes the screen. Views are
 * bound by annotation and must be injected before any of them is used.
 */
package com.belvotix.activity.storeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.util.DoubleMath;

/**
 * Order confirmation for the product page's "buy now": the goods, a quantity stepper, the total,
 * and the consignee row that opens the shipping addresses.
 */
public class ThumelaOrderActivity extends AddressDataActivity implements
		View.OnClickListener {

	@ViewInject(R.id.thumela_order_return)
	private TextView backButton;
	@ViewInject(R.id.thumela_order_consignee)
	private RelativeLayout consigneeLayout;
	@ViewInject(R.id.thumela_order_image)
	private ImageView goodsImage;
	@ViewInject(R.id.thumela_order_commodity_name)
	private TextView goodsName;
	@ViewInject(R.id.thumela_order_commodity_money)
	private TextView goodsMoney;
	@ViewInject(R.id.thumela_order_less)
	private ImageView lessButton;
	@ViewInject(R.id.thumela_order_plus)
	private ImageView plusButton;
	@ViewInject(R.id.thumela_order_sum_text)
	private TextView countText;
	@ViewInject(R.id.thumela_order_total)
	private TextView totalText;

	/**
	 * Unit price parsed once from the Intent in onCreate.
	 */
	private double price;
	/**
	 * The quantity starts at 1 and never drops below 1.
	 */
	private int count = 1;

	/**
	 * Writes both texts, so the count and the total always change together. The total comes from
	 * DoubleMath.multiply2 of the unit price and the quantity.
	 */
	private void showCount() {
		countText.setText(String.valueOf(count));
		totalText.setText("合计:￥" + DoubleMath.multiply2(price, count));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.thumela_order_return:
			finish();
			break;
		case R.id.thumela_order_consignee:
			startActivity(new Intent(this, ShippingAddressActivity.class));
			break;
		case R.id.thumela_order_less:
			// The minus button does nothing at 1. From 3, two taps go to 2 and then 1, and a third
			// tap is ignored.
			if (count > 1) {
				count--;
				showCount();
			}
			break;
		case R.id.thumela_order_plus:
			// There is no upper limit on the plus button.
			count++;
			showCount();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_thumela_order);
		// Injection has to come after setContentView and before any annotated field is used below.
		ViewUtils.inject(this);

		Intent intent = getIntent();
		String priceText = intent.getStringExtra("goods_price");
		// A missing or empty extra gives a price of 0. Any other text must parse as a number.
		price = TextUtils.isEmpty(priceText) ? 0 : Double.parseDouble(priceText);
		goodsName.setText(intent.getStringExtra("goods_name"));
		// The parsed double is printed with Java's own formatting, so the text "12" shows as
		// "￥12.0".
		goodsMoney.setText("￥" + price);
		ImageLoader.getInstance().displayImage(intent.getStringExtra("goods_image"),
				goodsImage, thumbnailOptions);
		// Called after price is set, so the first total already uses it.
		showCount();

		backButton.setOnClickListener(this);
		consigneeLayout.setOnClickListener(this);
		lessButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
	}
}
