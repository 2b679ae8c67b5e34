package com.belvotix.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.loopj.android.http.RequestParams;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.ShoppingCartList;
import com.belvotix.bean.ShoppingCartLists;
import com.belvotix.network.HttpRequests;
import com.belvotix.util.DoubleMath;

import java.util.ArrayList;
import java.util.List;

/**
 * Shopping cart screen. totalPrice and selectedCount are running values kept by the select and
 * deselect calls, not recomputed from cartItems, so every path that flips an item's select flag
 * must also adjust both.
 */
public class ShoppingCartActivity extends AddressDataActivity {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_title) private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_back) private TextView backView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_shopping_cart_list) private ListView cartListView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_shopping_cart_content_container) private FrameLayout contentContainer;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_shopping_cart_list_item_select_all_icon) ImageView selectAllIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_shopping_cart_checkout_button) private Button checkoutButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_shopping_cart_total_price) private TextView totalPriceView;
	
	/**
	 * Sum of price times goods_select_count over the selected items, kept with DoubleMath so
	 * repeated adds and subtracts stay at two places.
	 */
	double totalPrice = 0;
	int selectedCount;
	boolean allSelected = false;
	
	ImageLoader imageLoader;
	CartAdapter cartAdapter;
	
	/**
	 * Shared with CartAdapter and the callbacks by position, so removing an entry shifts the index
	 * of every later one.
	 */
	List<ShoppingCartList> cartItems = new ArrayList<ShoppingCartList>();
	
	/**Sets up the views and event callback for this activity.*/
	private void initViews() {
		// Views are bound in onCreate before this runs, so every annotated field is already set
		// here.
		imageLoader = ImageLoader.getInstance();
		cartAdapter = new CartAdapter(this);
		
		contentContainer.setVisibility(View.VISIBLE);			
		titleView.setText(getIntent().getStringExtra("titlename"));
		backView.setOnClickListener(new CloseClickListener(this));
		selectAllIcon.setOnClickListener(new SelectAllClickListener(this));
	}
	
	/**Updates the components that show the current shopping cart summary.*/
	void updateSummary() { 
		// Builds the checkout label from the current count, for example 3 selected gives "结算(3)".
		String checkoutText = "结算("+selectedCount+")";
		checkoutButton.setText(checkoutText);
		String priceText = "总价:￥" + totalPrice;
		totalPriceView.setText(priceText);
	}
	
	/**Gets the products in the shopping cart via JSON.*/
	private void loadCart() {		
		// The user_id query value is taken from AppGlobals.userId, the same value the
		// delete and update calls send.
		String url = "goods_shopping_cart_get?user_id=" + AppGlobals.userId;
  		HttpRequests.fetch(url, new CartGetCallback(this));
	}
	
	/**Adds to cost of the specified shopping cart item to the total cost of the shopping cart.*/
	public void selectCartItem(int position) {
		// Adds price times quantity, for example 12.5 times 2 adds 25.0 to the total.
		totalPrice = DoubleMath.add2(totalPrice, DoubleMath.multiply2(cartItems.get(position).price, cartItems.get(position).goods_select_count));
		cartItems.get(position).select = 1;
	}
	
	/**Deselects all shopping cart item.*/
	protected void deselectAll() {
		// set select to false of all the items in the list
		for (int i = 0; i < cartItems.size(); i++) {
			if (cartItems.get(i).select == 1) {
				cartItems.get(i).select = 0;
				cartAdapter.notifyDataSetChanged();
			}
		}
		// Resets the totals outright instead of subtracting each item, so the totals read zero
		// even if they had drifted.
		totalPrice = 0;
		selectedCount = 0;
		updateSummary();
	}
	
	/**Removes the cost of the specified shopping cart item from the total cost of the shopping cart.*/
	public void deselectCartItem(int position) { 
		totalPrice = DoubleMath.subtract2(totalPrice, DoubleMath.multiply2(cartItems.get(position).price, cartItems.get(position).goods_select_count));
		cartItems.get(position).select = 0;
	}
	
	/**Selects all the products in the shopping cart items.*/
	protected void selectAll() {
		// set select to true of all the items in the list
		for (int i = 0; i < cartItems.size(); i++) {
			// Only unselected items are added, so items already selected are not counted twice in
			// totalPrice.
			if (cartItems.get(i).select == 0) {
				selectCartItem(i);
				cartItems.get(i).select = 1;
			}
			cartAdapter.notifyDataSetChanged();
		}
		// Every item is now selected, so the count is the list size rather than a running
		// increment.
		selectedCount = cartItems.size();
		updateSummary();
	}
	
	/**Shows the items in the shopping cart.*/
	void showCartData(ShoppingCartLists response) {
		// A zero status or a missing result list leaves the cart unchanged. Results are appended,
		// not replacing what is already there.
		if (response.status != 0 && response.result != null) { 
			cartItems.addAll(response.result);
			// The adapter is attached on the first successful load; after that only a refresh is
			// needed.
			if (cartListView.getAdapter() == null) {							
				cartListView.setAdapter(cartAdapter);				
			} 
			else { 
				cartAdapter.notifyDataSetChanged();
			} 
		}
	}
	
	/**Deletes the specified shopping cart item.*/
	final void deleteCartItem(String goodsId, String goodsSku, int position) {
  		RequestParams params = new RequestParams();
  		params.put("user_id", AppGlobals.userId);
  		params.put("goods_id", goodsId);
  		params.put("goods_sku", goodsSku);
  		HttpRequests.fetchWithParams("goods_shopping_cart_delete", params, new CartDeleteCallback(this, position));
	}
	
	/**Updates the quantity of a shopping cart item.*/
	final void updateCartItem(String goodsId, String goodsSku, int goodsSelectCount, int position, int count) {
		RequestParams params = new RequestParams();
		params.put("user_id", AppGlobals.userId);
		params.put("goods_id", goodsId);
		params.put("goods_sku", goodsSku);
		params.put("goods_select_count", count);
		
	  	HttpRequests.fetchWithParams("goods_shopping_cart_update", params, new CartUpdateCallback(this, position, count));
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_shopping_cart);
		// Binds the annotated view fields; it must run after setContentView and before initViews
		// reads them.
		com.lidroid.xutils.ViewUtils.inject(this);
		initViews();
		loadCart();
	}
}
