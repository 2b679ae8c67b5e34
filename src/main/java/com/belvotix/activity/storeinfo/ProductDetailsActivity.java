/*
 * Shows one product: onCreate reads the "id" extra as an int and requests that goods' detail, with
 * ProductDetailsResponseHandler taking the reply. The goods name, price, image and brandInfo
 * fields are package-visible and are not set in this class; the buy button forwards the first
 * three, and addBrandHeader reads brandInfo, which must be set before it runs. The call and
 * add-to-cart controls only show a toast.
 */
package com.belvotix.activity.storeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BeanShowBrand;
import com.belvotix.bean.BigPagerCategory;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends AddressDataActivity implements
		View.OnClickListener {

	@ViewInject(R.id.product_details_return)
	private TextView backButton;

	@ViewInject(R.id.product_details_call)
	private LinearLayout callLayout;
	@ViewInject(R.id.shoppingcart_button)
	private Button addToCartButton;
	@ViewInject(R.id.orderitnow_button)
	private Button buyNowButton;
	

	@ViewInject(R.id.pull_to_refresh_listView)
	PullToRefreshListView listView;
	ProductCategoryAdapter brandAdapter;
	ProductHeaderAdapter pagerAdapter;

	String goodsName; 
	String goodsPrice;
	String goodsImage;
	String goodsBrand;
	String goodsDescription;
	Intent orderIntent;
	
	
	BeanShowBrand brandInfo;  
	List<BigPagerCategory> categories;
	private String[] serviceTags = { "海外直邮", "绝对正品", "官网商品", "退货规则" };
	
	/**
	 * Requests a GET path built from goods_id and, in the user_id slot, the countryId argument;
	 * ProductDetailsResponseHandler receives the reply.
	 */
	private void loadGoodsDetail(int goodsId, int countryId) {
		HttpRequests.fetch("goods_detail_get.php?goods_id=" + goodsId
				+ "&user_id=" + countryId, new ProductDetailsResponseHandler(
				this));
	}

	private void initListeners() {
		initCategories();
		backButton.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		addToCartButton.setOnClickListener(this);
		buyNowButton.setOnClickListener(this);
	}

	private void initCategories() {
		categories = new ArrayList<BigPagerCategory>();
		// Makes one category per service tag in array order, with only des set, so the four tags
		// give four entries.
		for (int i = 0; i < serviceTags.length; i++) {
			BigPagerCategory category = new BigPagerCategory();
			category.des = serviceTags[i];
			categories.add(category);
		}

	}

	
	final void addBrandHeader() {

		View brandView = View.inflate(this,
				R.layout.fragment_tabhost_product_detail_brand, null);
		ImageView logoImage = (ImageView) brandView
				.findViewById(R.id.address_image);
		GridView categoryGrid = (GridView) brandView
				.findViewById(R.id.grid_image_text);
		TextView goodsNameText = (TextView) brandView
				.findViewById(R.id.goods_name);
		TextView goodsContent = (TextView) brandView
				.findViewById(R.id.brand_content_text);
		TextView incomeText = (TextView) brandView
				.findViewById(R.id.income_text);
 
		
		// The logo path is logo_url with .png appended, shown with avatarOptions;
		// brandInfo.result.brand_detail has to be non-null at this point.
		ImageLoader.getInstance().displayImage("http://image.store.example/" 
				+ brandInfo.result.brand_detail.logo_url + ".png",logoImage, avatarOptions);	
		goodsNameText.setText(brandInfo.result.brand_detail.name);
		goodsContent.setText(brandInfo.result.brand_detail.description);
		// brandAdapter is both the grid's adapter and its item click listener, so it must be
		// created before this runs.
		categoryGrid.setAdapter(brandAdapter);
		categoryGrid.setOnItemClickListener(brandAdapter);
		// The header is added to the ListView inside the pull-to-refresh wrapper, and each call
		// adds another header.
		listView.getRefreshableView().addHeaderView(brandView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_details_return:
			finish();
			break;
		case R.id.product_details_call:
			Toast.makeText(this, "呼叫", Toast.LENGTH_LONG).show();
			break;
		case R.id.shoppingcart_button:
			Toast.makeText(this, "加入购物车", Toast.LENGTH_LONG).show();
			break;
		case R.id.orderitnow_button:
			// Only the name, price and image go to the order screen, taken from the fields as they
			// stand at the moment of the tap.
			orderIntent = new Intent(this,ThumelaOrderActivity.class );
			orderIntent.putExtra("goods_name", goodsName);
			orderIntent.putExtra("goods_price", goodsPrice);
			orderIntent.putExtra("goods_image", goodsImage);
			startActivity(orderIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉自定义标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_product_details);
		ViewUtils.inject(this);
		brandAdapter = new ProductCategoryAdapter(this);
		pagerAdapter = new ProductHeaderAdapter(this);
		
		initListeners();

		// The goods id comes from the "id" extra; user 0 is a fixed value.
		loadGoodsDetail(Integer.parseInt(getIntent().getStringExtra("id")), 0);
	}
}
