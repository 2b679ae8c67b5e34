/*
 * Robolectric tests drive the store screens from the main screen's Store tab and from screens
 * started directly, then check the text they show, their toasts and the rows Backend holds. The
 * private helpers build the usual starting points (store tab, filled cart, goods grid, product
 * page) and hand them to the tests, each wait naming the condition it needs before the next
 * assertion. Tests that read or change user data call logIn before opening any screen. Where a
 * test checks that nothing was stored, it copies Backend's rows first and compares them after the
 * action.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.store.ShoppingCartActivity;
import com.belvotix.activity.store.SpeciesActivity;
import com.belvotix.activity.store.StoreSearchActivity;
import com.belvotix.activity.store.StoreSourceActivity;
import com.belvotix.activity.store.StoredDoingsActivity;
import com.belvotix.activity.storeinfo.DirectMailActivity;
import com.belvotix.activity.storeinfo.NewShippingAddressActivity;
import com.belvotix.activity.storeinfo.ProductDetailsActivity;
import com.belvotix.activity.storeinfo.SelectSpecificationsActivity;
import com.belvotix.activity.storeinfo.ShippingAddressActivity;
import com.belvotix.activity.storeinfo.ThumelaOrderActivity;
import com.belvotix.ui.widget.SingleSelectCheckBoxs;
import com.belvotix.wheel.widget.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** C: the store, from the Store tab and the screens it opens. A tall screen lays every row out. */
@Config(qualifiers = "w360dp-h1600dp")
public class StoreTest extends AppTest {

	/** The main screen on the Store tab, with the store home loaded. */
	private MainActivity storeTab() {
		// Starts the main screen fresh each time, so every test gets its own activity and Store
		// tab state.
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.layout_tab_merchant).performClick();
		// The store grid exists only once the tab has built the store home, so its presence is the
		// signal that the tab switch took effect.
		idleUntil("the store home", () -> main.findViewById(R.id.store_my_gridview) != null);
		drain(main);    // what the other tabs started on the way
		return main;
	}

	/** The cart of the logged-in user, opened from the Store tab's cart icon, with its rows shown. */
	private ShoppingCartActivity cart() {
		// The cart belongs to a user, so logging in must come before the main screen opens the
		// cart.
		logIn();
		MainActivity main = storeTab();
		main.findViewById(R.id.store_cart).performClick();
		ShoppingCartActivity cart = follow(main, ShoppingCartActivity.class);
		ListView list = cart.findViewById(R.id.store_shopping_cart_list);
		// Three rows is the seeded cart: the perfume, the dress and the lipstick that C1 reads
		// out.
		idleUntil("the cart rows", () -> list.getChildCount() == 3);
		return cart;
	}

	/**
	 * getChildAt indexes the laid-out children, so index 0 is the first row shown and viewId is
	 * looked up inside that row only.
	 */
	private static View cartRow(ShoppingCartActivity cart, int index, int viewId) {
		return ((ViewGroup) cart.findViewById(R.id.store_shopping_cart_list)).getChildAt(index).findViewById(viewId);
	}

	private static String summary(ShoppingCartActivity cart) {
		// Joins the total label and the checkout button with one space, for example "总价:￥638.0
		// 结算(1)" when only the dress row is selected.
		return text(cart, R.id.store_shopping_cart_total_price) + " " + text(cart, R.id.store_shopping_cart_checkout_button);
	}

	/** The goods screen as the search's keyboard action starts it, with its first page shown. */
	private SpeciesActivity species(String keyword, int cells) {
		// Builds the same intent the search keyboard action sends, with the keyword as its
		// titlename extra, so a test can skip the search screen.
		Intent intent = new Intent(app, SpeciesActivity.class).putExtra("titlename", keyword);
		SpeciesActivity species = start(SpeciesActivity.class, intent);
		GridView grid = ((PullToRefreshGridView) species.findViewById(R.id.store_product_category_list)).getRefreshableView();
		// cells is the number of grid children to wait for, such as 1 for the single lipstick
		// match.
		idleUntil("the goods", () -> grid.getChildCount() == cells);
		return species;
	}

	/** The product page of a goods row, with its brand header shown. */
	private ProductDetailsActivity product(SpeciesActivity species) {
		GridView grid = ((PullToRefreshGridView) species.findViewById(R.id.store_product_category_list)).getRefreshableView();
		// Opens the first cell's product, which for "口红" is the only match.
		grid.getChildAt(0).performClick();
		ProductDetailsActivity product = follow(species, ProductDetailsActivity.class);
		idleUntil("the brand header", () -> textOf(root(product)).contains("海外直邮"));
		return product;
	}

	@Test
	public void C1() {
		ShoppingCartActivity cart = cart();
		String shown = textOf(root(cart));
		// Rows read name, spec, unit price and count in order, and all start unselected, which the
		// zero total below confirms.
		assertTrue(shown, shown.contains("购物车\n经典香水\n50ml\n￥599.0\n1\n连衣裙 1号\nM\n￥319.0\n2\n哑光口红\n#05\n￥199.0\n1\n"));
		assertEquals("总价:￥0.0 结算(0)", summary(cart));
		cart.findViewById(R.id.headline_header_bar_back).performClick();
		assertTrue(cart.isFinishing());
	}

	@Test
	public void C2() {
		ShoppingCartActivity cart = cart();
		cartRow(cart, 1, R.id.store_shopping_cart_list_item_thumbnail).performClick();
		// Selecting row 1 prices its count: 319.0 × 2 = 638.0, one item.
		assertEquals("总价:￥638.0 结算(1)", summary(cart));
		cart.findViewById(R.id.store_shopping_cart_list_item_select_all_icon).performClick();
		// Select-all adds the other rows: 599.0 + 638.0 + 199.0 = 1436.0, three items.
		assertEquals("总价:￥1436.0 结算(3)", summary(cart));
		cartRow(cart, 0, R.id.store_shopping_cart_list_item_thumbnail).performClick();
		// Deselecting row 0 removes 599.0, giving 837.0 with two items still selected.
		assertEquals("总价:￥837.0 结算(2)", summary(cart));
		cart.findViewById(R.id.store_shopping_cart_list_item_select_all_icon).performClick();
		// With two of three rows selected, select-all clears every row rather than selecting the
		// last one.
		assertEquals("总价:￥0.0 结算(0)", summary(cart));
	}

	@Test
	public void C3() {
		ShoppingCartActivity cart = cart();
		// Row 0 must be selected first, or its count changes would stay out of the total.
		cartRow(cart, 0, R.id.store_shopping_cart_list_item_thumbnail).performClick();
		// the plus and minus show their pictures
		assertEquals(android.R.drawable.btn_plus, resId(((ImageView) cartRow(cart, 0, R.id.plus_button)).getDrawable()));
		assertEquals(android.R.drawable.btn_minus, resId(((ImageView) cartRow(cart, 0, R.id.minus_button)).getDrawable()));
		cartRow(cart, 0, R.id.plus_button).performClick();
		// One plus press on the 599.0 row makes its count 2, so the total doubles to 1198.0 before
		// any reply.
		assertEquals("总价:￥1198.0 结算(1)", summary(cart));
		// The total changes at once, but the stored count is checked only after the success toast
		// shows the reply has come.
		idleUntil("the update", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Backend.rows("carts"), Backend.rows("carts").contains("\"goods_id\":\"1\",\"goods_sku\":\"50ml\",\"count\":2"));
		// an unselected row's new count is stored but stays out of the total
		ShadowToast.reset();
		cartRow(cart, 2, R.id.plus_button).performClick();
		assertEquals("总价:￥1198.0 结算(1)", summary(cart));
		idleUntil("the update", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Backend.rows("carts").contains("\"goods_id\":\"3\",\"goods_sku\":\"#05\",\"count\":2"));
		cartRow(cart, 0, R.id.minus_button).performClick();
		// Minus takes row 0 back to count 1, so the total returns to 599.0.
		assertEquals("总价:￥599.0 结算(1)", summary(cart));
	}

	@Test
	public void quantityStepsBeforeTheReplyArePricedOnce() {
		ShoppingCartActivity cart = cart();
		cartRow(cart, 0, R.id.store_shopping_cart_list_item_thumbnail).performClick();
		cartRow(cart, 0, R.id.plus_button).performClick();
		cartRow(cart, 0, R.id.plus_button).performClick();
		// Two presses before any reply must price count 3 once: 599.0 × 3 = 1797.0, not adding a
		// step twice.
		assertEquals("总价:￥1797.0 结算(1)", summary(cart));
	}

	@Test
	public void C4() {
		ShoppingCartActivity cart = cart();
		cartRow(cart, 0, R.id.store_shopping_cart_list_item_thumbnail).performClick();
		cartRow(cart, 1, R.id.store_shopping_cart_list_item_thumbnail).performClick();
		// Deleting the selected row 0 also removes its 599.0 from the selected total of 1237.0.
		cartRow(cart, 0, R.id.store_shopping_cart_list_item_delete_icon).performClick();
		idleUntil("the deletion", () -> "商品已经删除".equals(ShadowToast.getTextOfLatestToast()));
		ListView list = cart.findViewById(R.id.store_shopping_cart_list);
		// The list rebuilds after the deletion reply, so the row count is waited for separately
		// from the toast.
		idleUntil("two rows", () -> list.getChildCount() == 2);
		assertFalse(textOf(list).contains("经典香水"));
		// Only the dress row stays selected: 319.0 × 2 = 638.0, one item.
		assertEquals("总价:￥638.0 结算(1)", summary(cart));
		assertFalse(Backend.rows("carts").contains("\"goods_id\":\"1\""));
	}

	@Test
	public void C5() {
		MainActivity main = storeTab();
		main.findViewById(R.id.search_layout).performClick();
		StoreSearchActivity search = follow(main, StoreSearchActivity.class);
		EditText input = search.findViewById(R.id.store_search_input);
		ListView list = search.findViewById(R.id.store_search_result_list);
		// Typing alone triggers the suggestion request, and no keyboard action is sent.
		input.setText("连衣裙");
		idleUntil("the suggestions", () -> list.getChildCount() == 10);
		assertEquals("Calla 连衣裙 1号\n", textOf(list.getChildAt(0)));
		// Position 2 is the third suggestion, so the product opened is dress number 3 at 339.0.
		list.performItemClick(list.getChildAt(2), 2, 2);
		ProductDetailsActivity product = follow(search, ProductDetailsActivity.class);
		idleUntil("the product", () -> textOf(root(product)).contains("Calla 连衣裙 3号\n￥339.0"));
		search.findViewById(R.id.store_search_clear).performClick();
		assertEquals("", input.getText().toString());
		// Clearing empties both the field and the adapter, not just the shown rows.
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void C6() {
		// Started directly so the test can drive the keyboard action without the store tab.
		StoreSearchActivity search = start(StoreSearchActivity.class);
		((EditText) search.findViewById(R.id.store_search_input)).setText("连衣裙");
		((EditText) search.findViewById(R.id.store_search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		SpeciesActivity species = follow(search, SpeciesActivity.class);
		assertEquals("连衣裙", text(species, R.id.headline_header_bar_title));
		GridView grid = ((PullToRefreshGridView) species.findViewById(R.id.store_product_category_list)).getRefreshableView();
		// Waits on the adapter count rather than on children, since a first page holds 20 goods,
		// more than need be laid out.
		idleUntil("the first page", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
		assertTrue(textOf(grid).startsWith("Calla\nCalla 连衣裙 1号\n319.00\n"));
		// load more: scroll to the end and pull up
		grid.setSelection(19);
		idleUntil("the end of the grid", () -> !grid.canScrollVertically(1));
		View pull = species.findViewById(R.id.store_product_category_list);
		drag(pull, pull.getHeight() - 20, pull.getHeight() - 400);
		// The second page adds the last 4 goods, 20 + 4 = 24.
		idleUntil("the next page", () -> grid.getAdapter().getCount() == 24);
		grid.setSelection(23);
		idleUntil("the last goods", () -> textOf(grid).endsWith("Calla 连衣裙 24号\n3249.00\n"));
	}

	/** The store grid's cells open the goods screen under the title they send. */
	@Test
	public void storeGridOpensGoodsScreen() {
		MainActivity main = storeTab();
		GridView grid = main.findViewById(R.id.store_my_gridview);
		// Six brand cells make up the store home grid.
		idleUntil("the brand cells", () -> grid.getChildCount() == 6);
		grid.getChildAt(0).findViewById(R.id.store_my_imageview).performClick();
		SpeciesActivity species = follow(main, SpeciesActivity.class);
		// The title shown is the title the cell sends, not the name of the goods.
		assertEquals("商店", text(species, R.id.headline_header_bar_title));
	}

	@Test
	public void C7() {
		MainActivity main = storeTab();
		shownSlide(main).performClick();
		StoredDoingsActivity doings = follow(main, StoredDoingsActivity.class);
		assertEquals("夏日连衣裙节", text(doings, R.id.headline_header_bar_title));
		ListView list = ((PullToRefreshListView) doings.findViewById(R.id.store_doings_list)).getRefreshableView();
		// Waits for "Dorin", the lipstick brand, which shows that goods of more than one brand
		// have loaded.
		idleUntil("the goods", () -> textOf(list).contains("Dorin"));
		String shown = textOf(list);
		assertTrue(shown, shown.contains("连衣裙 1号\n夏季款\nCalla\n319.00\n") && shown.contains("连衣裙 4号\n夏季款\nCalla\n349.00\n"));
		assertTrue(shown, shown.contains("Aurelle\n经典香水\n599.00\n") && shown.contains("Dorin\n哑光口红\n199.00\n"));
		// Child 2 is the second dress row in the promotion list.
		list.getChildAt(2).performClick();
		ProductDetailsActivity product = follow(doings, ProductDetailsActivity.class);
		idleUntil("the product", () -> textOf(root(product)).contains("Calla 连衣裙 2号"));
	}

	/** A banner slide opens its own promotion, where the promotions' ids are not 1 to n in the list's order. */
	@Test
	public void bannerSlideOpensItsPromotion() throws Exception {
		String[] ids = {"7", "3", "1"};
		// Rewrites the first three seeded promotions' ids to 7, 3 and 1, so a slide that used its
		// list position as the id would send "1" instead.
		seed(seed -> {
			for (int i = 0; i < ids.length; i++) seed.getAsJsonArray("promos").get(i).getAsJsonObject().addProperty("id", ids[i]);
		});
		MainActivity main = storeTab();
		shownSlide(main).performClick();
		// Reads the intent the slide sent instead of following it, so only its extras are checked.
		Intent doings = shadowOf(main).getNextStartedActivity();
		assertEquals("7", doings.getStringExtra("id"));
		assertEquals("夏日连衣裙节", doings.getStringExtra("titlename"));
		assertEquals("promo_1", doings.getStringExtra("images"));
	}

	@Test
	public void C8() {
		MainActivity main = storeTab();
		ListView home = ((PullToRefreshListView) main.findViewById(R.id.store_list_view)).getRefreshableView();
		// Child 1 of the store home list is the goods-source row.
		home.getChildAt(1).performClick();
		StoreSourceActivity source = follow(main, StoreSourceActivity.class);
		assertEquals("货源", text(source, R.id.headline_header_bar_title));
		assertEquals("http://www.baidu.com/", shadowOf((WebView) source.findViewById(R.id.store_source_web)).getLastLoadedUrl());
		source.findViewById(R.id.headline_header_bar_back).performClick();
		assertTrue(source.isFinishing());
	}

	@Test
	public void C9() {
		ProductDetailsActivity product = product(species("口红", 1));
		String shown = textOf(root(product));
		assertTrue(shown, shown.contains("Dorin\n专业彩妆\n服务\n海外直邮\n绝对正品\n官网商品\n退货规则\nDorin 哑光口红\n￥199.0\n"));
		product.findViewById(R.id.product_details_call).performClick();
		assertEquals("呼叫", ShadowToast.getTextOfLatestToast());
		product.findViewById(R.id.shoppingcart_button).performClick();
		assertEquals("加入购物车", ShadowToast.getTextOfLatestToast());
		product.findViewById(R.id.product_details_return).performClick();
		assertTrue(product.isFinishing());
	}

	/** Nothing in the app starts the size and colour picker: started here as Android would. */
	@Test
	public void C10() {
		SelectSpecificationsActivity specs = start(SelectSpecificationsActivity.class);
		idleUntil("the titles", () -> "颜色分类".equals(text(specs, R.id.talk_to_you_text_tv_one)));
		assertEquals("尺码", text(specs, R.id.talk_to_you_text_tv));
		// Tapping a size box copies its label into the size title, replacing "尺码".
		tap(specs.findViewById(R.id.size_wheel), "M");
		assertEquals("M", text(specs, R.id.talk_to_you_text_tv));
		// options set again replace the boxes shown
		SingleSelectCheckBoxs sizes = specs.findViewById(R.id.size_wheel);
		Map<Integer, String> options = new HashMap<>();
		options.put(0, "XL");
		options.put(1, "XXL");
		// Keys give each box's position, so 0 then 1 shows XL above XXL.
		sizes.setData(options);
		assertEquals("XL\nXXL\n", textOf(sizes));
		specs.findViewById(R.id.product_specification_cancel).performClick();
		assertTrue(specs.isFinishing());
	}

	/** Started by the order confirmation's consignee row (C14), with no extras. */
	@Test
	public void C11() {
		ShippingAddressActivity addresses = start(ShippingAddressActivity.class);
		addresses.findViewById(R.id.head_right).performClick();
		follow(addresses, NewShippingAddressActivity.class);
		addresses.findViewById(R.id.head_return).performClick();
		assertTrue(addresses.isFinishing());
	}

	/**
	 * Joins province, city and district with no separator, then the zip code after a space, for
	 * example "广东省广州市越秀区 510030".
	 */
	private static String place(NewShippingAddressActivity form) {
		return text(form, R.id.select_province_text) + text(form, R.id.select_city_text) + text(form, R.id.select_district_text)
				+ " " + text(form, R.id.order_confirm_consignee_zipcode_edit);
	}

	@Test
	public void C12() {
		logIn();
		NewShippingAddressActivity form = start(NewShippingAddressActivity.class);
		WheelView province = form.findViewById(R.id.province), city = form.findViewById(R.id.city), district = form.findViewById(R.id.district);
		// Index 3 in the opening province and city is 海淀区, and the zip code field follows the
		// district.
		district.setCurrentItem(3);
		assertEquals("海淀区 100080", text(form, R.id.select_district_text) + " " + text(form, R.id.order_confirm_consignee_zipcode_edit));
		// a new province starts at its first city and that city's first district
		province.setCurrentItem(2);
		// Moving the province to index 2 resets the city and district to their first entries, so
		// the zip code changes with them.
		assertEquals("广东省广州市越秀区 510030", place(form));
		city.setCurrentItem(1);
		district.setCurrentItem(1);
		assertEquals("广东省深圳市南山区 518052", place(form));
		((EditText) form.findViewById(R.id.order_confirm_consignee_edit)).setText("小美");
		((EditText) form.findViewById(R.id.order_confirm_consignee_mobile_edit)).setText("13800000001");
		((EditText) form.findViewById(R.id.order_confirm_consignee_address_edit)).setText("科技园路1号");
		form.findViewById(R.id.head_right).performClick();
		// The form closes only after a successful save, so its finishing is the sign that the
		// reply came.
		idleUntil("the saved address", () -> form.isFinishing());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// The stored row holds the joined place as city_name and the zip code of the chosen
		// district.
		assertTrue(Backend.rows("addresses"), Backend.rows("addresses").contains(
				"\"city_name\":\"广东省深圳市南山区\",\"address\":\"科技园路1号\",\"name\":\"小美\",\"mobile\":\"13800000001\",\"zip_code\":\"518052\""));
	}

	/** An address without its street is refused, and the form stays open. */
	@Test
	public void emptyAddressFieldIsRefused() {
		logIn();
		// A copy of the rows before saving, so the check below can show that nothing was added.
		String addresses = Backend.rows("addresses");
		NewShippingAddressActivity form = start(NewShippingAddressActivity.class);
		((EditText) form.findViewById(R.id.order_confirm_consignee_edit)).setText("小美");
		((EditText) form.findViewById(R.id.order_confirm_consignee_mobile_edit)).setText("13800000001");
		form.findViewById(R.id.head_right).performClick();
		// Any toast means the reply came, because the test waits before knowing whether it reports
		// success or failure.
		idleUntil("the reply", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		assertEquals(addresses, Backend.rows("addresses"));
	}

	/** A search with no match suggests nothing and finds no goods. */
	@Test
	public void searchWithNoMatch() {
		StoreSearchActivity search = start(StoreSearchActivity.class);
		EditText input = search.findViewById(R.id.store_search_input);
		ListView list = search.findViewById(R.id.store_search_result_list);
		input.setText("不存在");
		// An empty result lays out no children either way, so the adapter being set is what shows
		// the reply came.
		idleUntil("the empty reply", () -> list.getAdapter() != null);
		assertEquals(0, list.getAdapter().getCount());
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		SpeciesActivity species = follow(search, SpeciesActivity.class);
		GridView grid = ((PullToRefreshGridView) species.findViewById(R.id.store_product_category_list)).getRefreshableView();
		// Likewise, the grid's adapter marks the reply, since zero goods lays out zero cells.
		idleUntil("the empty reply", () -> grid.getAdapter() != null);
		assertEquals(0, grid.getAdapter().getCount());
	}

	@Test
	public void C13() {
		ProductDetailsActivity product = product(species("口红", 1));
		GridView tags = product.findViewById(R.id.grid_image_text);
		// Tag 1 starts nothing, so no intent is queued before tag 0 is tried.
		tags.performItemClick(tags.getChildAt(1), 1, 1);
		assertNull(shadowOf(product).getNextStartedActivity());
		tags.performItemClick(tags.getChildAt(0), 0, 0);
		DirectMailActivity mail = follow(product, DirectMailActivity.class);
		assertEquals("http://www.baidu.com/", shadowOf((WebView) mail.findViewById(R.id.webview)).getLastLoadedUrl());
		mail.findViewById(R.id.direct_mail_return).performClick();
		assertTrue(mail.isFinishing());
	}

	@Test
	public void C14() {
		logIn();
		// Copy of the stored orders, compared at the end to show that confirming the order leaves
		// them unchanged.
		String orders = Backend.rows("orders");
		ProductDetailsActivity product = product(species("口红", 1));
		product.findViewById(R.id.orderitnow_button).performClick();
		ThumelaOrderActivity order = follow(product, ThumelaOrderActivity.class);
		// Name, unit price, count and total, with count 1 priced as 199.0.
		assertEquals("Dorin 哑光口红 ￥199.0 1 合计:￥199.0", text(order, R.id.thumela_order_commodity_name) + " "
				+ text(order, R.id.thumela_order_commodity_money) + " " + text(order, R.id.thumela_order_sum_text) + " " + text(order, R.id.thumela_order_total));
		order.findViewById(R.id.thumela_order_plus).performClick();
		order.findViewById(R.id.thumela_order_plus).performClick();
		// Two plus presses make count 3: 199.0 × 3 = 597.0.
		assertEquals("3 合计:￥597.0", text(order, R.id.thumela_order_sum_text) + " " + text(order, R.id.thumela_order_total));
		// Three minus presses from 3 stop at 1, so the count never drops below one.
		for (int i = 0; i < 3; i++) order.findViewById(R.id.thumela_order_less).performClick();
		assertEquals("1 合计:￥199.0", text(order, R.id.thumela_order_sum_text) + " " + text(order, R.id.thumela_order_total));
		order.findViewById(R.id.thumela_order_consignee).performClick();
		// The consignee row opens the address list that C11 covers.
		follow(order, ShippingAddressActivity.class);
		// the app names no order endpoint: confirming changes no order
		assertEquals(orders, Backend.rows("orders"));
	}
}
