// Backend stand-in (stands in for the app's PHP backend): the store — home page, promotions,
// goods and search, cart, orders, shipping addresses.
package backend;

import static backend.Backend.db;
import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;
import static backend.Backend.page;

import backend.Backend.Req;
import backend.Store.Cart;
import backend.Store.Goods;
import backend.Store.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Registers the store's request handlers in the given name-to-handler map; each reads parameters
 * through q.p or q.i, reads or changes the shared db, and answers with ok or fail. Goods and order
 * lists go through page with end_id and a size of 20, and goodsRows and orderGoods skip ids whose
 * goods no longer exist. Search keeps goods whose lowercased name, brand, keyword and description
 * contain every whitespace-separated word, so a blank key finds nothing. Cart update and delete
 * find a row by user, goods and sku, and order detail totals freight plus price times count to two
 * decimals.
 */
final class Shop {

	private Shop() {
	}

	static void register(Map<String, Function<Req, Object>> r) {
		r.put("shop_top_page_get", q -> {
			List<Map<String, Object>> promos = new ArrayList<>();
			for (Store.Promo p : db.promos) promos.add(m("id", p.id, "name", p.name, "description", p.description,
					"image_url", p.image_url, "thumb_image_url", p.thumb_image_url));
			return ok("results", m("image_url", db.store_images, "shopping_activity_info", promos));
		});
		r.put("shopping_activity_goods_get", q -> {
			Store.Promo p = Store.first(db.promos, x -> x.id.equals(q.p("shopping_activity_id")));
			if (p == null) return fail("活动不存在");
			return ok("results", m("binding", goodsRows(page(p.binding, q.p("end_id"), 20, s -> s)), "recommend", goodsRows(p.recommend)));
		});
		r.put("goods_search", q -> {
			List<String> ids = new ArrayList<>();
			for (Goods g : matching(q.p("key_words"))) ids.add(g.id);
			return ok("results", goodsRows(page(ids, q.p("end_id"), 20, s -> s)));
		});
		r.put("goods_search_limit", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Goods g : matching(q.p("key_words"))) if (rows.size() < 10) rows.add(m("id", g.id, "name", g.name));
			return ok("results", rows);
		});
		r.put("goods_detail_get", q -> {
			Goods g = db.goods(q.p("goods_id"));
			if (g == null) return fail("商品不存在");
			List<Map<String, Object>> images = new ArrayList<>(), skus = new ArrayList<>();
			images.add(m("image_url", g.image_url));
			for (String s : g.skus) skus.add(m("goods_id", g.id, "goods_sku", new ArrayList<>(), "name", s, "start_time", 0, "weight", 0, "_id", new ArrayList<>()));
			return ok("result", List.of(m("id", g.id, "name", g.name, "goods_name", g.goods_name, "price", g.price, "market_price", g.market_price,
					"description", g.description, "image_url", g.image_url, "image", images, "sku", skus, "brand_id", g.brand_id,
					"brand_name", g.brand_name, "sales", g.sales, "freight", 0, "weight", 0, "keyword", g.keyword, "goods_url", g.goods_url,
					"is_service", 1, "cat_id", g.cat_id, "putaway_time", "", "start_time", 0, "is_recommend", 0, "is_on_sale", 1,
					"is_favorite", 0, "favorites", "0")));
		});
		r.put("goods_shopping_cart_get", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Cart c : Store.all(db.carts, c -> c.user_id.equals(q.p("user_id")))) {
				Goods g = db.goods(c.goods_id);
				if (g != null) rows.add(m("goods_id", g.id, "goods_sku", c.goods_sku, "goods_name", g.goods_name, "image_url", g.image_url,
						"price", Double.parseDouble(g.price), "goods_select_count", c.count, "weight", "0", "user_id", c.user_id, "_id", m("$id", c.id)));
			}
			return ok("result", rows);
		});
		r.put("goods_shopping_cart_update", q -> {
			Cart c = cart(q);
			if (c == null || q.i("goods_select_count") < 1) return fail("修改失败");
			c.count = q.i("goods_select_count");
			return ok();
		});
		r.put("goods_shopping_cart_delete", q -> {
			Cart c = cart(q);
			if (c == null) return fail("删除失败");
			db.carts.remove(c);
			return ok();
		});
		r.put("order_list_get", q -> {
			List<Order> list = Store.newest(Store.all(db.orders, o -> o.user_id.equals(q.p("user_id"))), o -> o.time, o -> o.id);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Order o : page(list, q.p("end_id"), 20, o -> o.order_sn)) rows.add(m("order_id", o.id, "order_sn", o.order_sn,
					"order_time", o.time, "order_status", o.order_status, "pay_status", o.pay_status, "pay_type", "1",
					"freight", Double.parseDouble(o.freight), "success_time", "", "order_goods", orderGoods(o)));
			return ok("limit", "20", "results", rows);
		});
		r.put("order_detail_get", q -> {
			Order o = Store.first(db.orders, x -> x.order_sn.equals(q.p("order_sn")));
			if (o == null) return fail("订单不存在");
			Store.Address a = Store.first(db.addresses, x -> x.id.equals(o.address_id));
			double total = Double.parseDouble(o.freight);
			for (Cart c : o.goods) if (db.goods(c.goods_id) != null) total += Double.parseDouble(db.goods(c.goods_id).price) * c.count;
			return ok("result", m("order_id", o.id, "order_sn", o.order_sn, "order_time", o.time, "order_status", o.order_status,
					"pay_status", o.pay_status, "price", String.format("%.2f", total), "goods_amount", String.valueOf(o.goods.size()),
					"freight", o.freight, "user_id", o.user_id, "address_id", o.address_id, "order_goods", orderGoods(o),
					"address_info", a == null ? m("name", "") : m("id", a.id, "user_id", a.user_id, "name", a.name, "city_name", a.city_name,
							"address", a.address, "mobile", a.mobile, "zip_code", a.zip_code, "identification_code", a.identification_code)));
		});
		r.put("order_delivery_address_add", q -> {
			if (db.user(q.p("user_id")) == null || q.p("name").isEmpty() || q.p("address").isEmpty() || !Accounts.valid(q.p("mobile")))
				return fail("地址信息不全");
			Store.Address a = new Store.Address();
			a.id = db.id(); a.user_id = q.p("user_id"); a.city_name = q.p("city_name"); a.address = q.p("address");
			a.name = q.p("name"); a.mobile = q.p("mobile"); a.zip_code = q.p("zip_code"); a.identification_code = q.p("identification_code");
			db.addresses.add(a);
			return ok("message", "地址已保存", "address_id", a.id);
		});
	}

	private static Cart cart(Req q) {
		return Store.first(db.carts, c -> c.user_id.equals(q.p("user_id")) && c.goods_id.equals(q.p("goods_id")) && c.goods_sku.equals(q.p("goods_sku")));
	}

	/** Goods whose name, brand, keyword or description holds every word of key. */
	private static List<Goods> matching(String key) {
		List<Goods> out = new ArrayList<>();
		String[] words = key.toLowerCase().trim().split("\\s+");
		for (Goods g : db.goods) {
			String text = (g.name + " " + g.goods_name + " " + g.brand_name + " " + g.keyword + " " + g.description).toLowerCase();
			boolean all = !key.trim().isEmpty();
			for (String w : words) all &= text.contains(w);
			if (all) out.add(g);
		}
		return out;
	}

	private static List<Map<String, Object>> goodsRows(List<String> ids) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (String id : ids) {
			Goods g = db.goods(id);
			if (g != null) rows.add(m("id", g.id, "price", g.price, "name", g.name, "goods_name", g.goods_name, "description", g.description,
					"brand_name", g.brand_name, "image_url", g.image_url));
		}
		return rows;
	}

	private static List<Map<String, Object>> orderGoods(Order o) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Cart c : o.goods) {
			Goods g = db.goods(c.goods_id);
			if (g != null) rows.add(m("goods_id", g.id, "goods_name", g.goods_name, "goods_attr", c.goods_sku, "image_url", g.image_url,
					"price", g.price, "order_num", String.valueOf(c.count), "weight", "0", "images", List.of(m("image_url", g.image_url))));
		}
		return rows;
	}
}
