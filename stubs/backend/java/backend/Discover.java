// Backend stand-in (stands in for the app's PHP backend and Baidu's geocoder): categories, brands,
// topics, favourites, topic news, brand reviews, sticker packs, the place nearest a position.
package backend;

import static backend.Backend.db;
import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;
import static backend.Backend.page;

import backend.Backend.Req;
import backend.Store.Brand;
import backend.Store.Fav;
import backend.Store.Reply;
import backend.Store.Review;
import backend.Store.Topic;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

final class Discover {

	private Discover() {
	}

	static void register(Map<String, Function<Req, Object>> r) {
		r.put("category_image_get", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (String s : db.category_images) rows.add(m("topic_image_url", s));
			return ok("results", rows);
		});
		// topics
		r.put("hot_tags_list", q -> {
			List<Topic> list = new ArrayList<>(db.topics);
			if (q.p("type").equals("1")) list.sort(Comparator.comparingInt((Topic t) -> db.favsOf("tag", t.id).size()).reversed());
			else list = Store.newest(list, t -> t.time, t -> t.id);
			int from = Math.min(list.size(), Math.max(0, q.i("page")) * 20);
			return ok("results", topics(list.subList(from, Math.min(list.size(), from + 20)), q.p("user_id")));
		});
		r.put("hot_tags_recommend", q -> ok("results", topics(Store.all(db.topics, t -> t.is_hot == 1), "0")));
		r.put("tag_search", q -> {
			String key = Store.bare(q.p("key_words")).toLowerCase();
			return ok("results", topics(Store.all(db.topics, t -> !key.isEmpty() && t.name.toLowerCase().contains(key)), "0"));
		});
		r.put("hot_tag_check", q -> {
			Topic t = db.topic(q.p("key_words"));
			if (t == null) return fail("话题不存在");
			Map<String, Object> row = topic(t, q.p("user_id"));
			List<Map<String, Object>> users = new ArrayList<>();
			for (Fav f : db.favsOf("tag", t.id)) if (db.user(f.user_id) != null) users.add(Store.favUser(db.user(f.user_id)));
			row.put("favorite_users", users);
			return ok("result", row);
		});
		r.put("favorite_tag_add", q -> favourite(q, "tag", q.p("tag_id"), true));
		r.put("favorite_tag_delete", q -> favourite(q, "tag", q.p("tag_id"), false));
		r.put("favorite_tags_list", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Fav f : favourites(q, "tag")) {
				Topic t = Store.first(db.topics, x -> x.id.equals(f.item_id));
				if (t == null) continue;
				Map<String, Object> row = topic(t, q.p("user_id"));
				row.put("tag_id", t.id);
				row.put("record_id", f.id);
				rows.add(row);
			}
			return ok("limit", 20, "results", rows);
		});
		r.put("tag_favoritors_list_get", q -> fans(q, "tag", q.p("tag_id")));
		r.put("news_list_get", q -> {
			String before = q.p("check_time").equals("0000-00-00 00:00:00") ? "" : q.p("check_time");
			List<Store.News> list = Store.newest(Store.all(db.news, n -> n.tag_id.equals(q.p("tag_id")) && (before.isEmpty() || n.time.compareTo(before) < 0)), n -> n.time, n -> n.id);
			return ok("results", news(list.subList(0, Math.min(20, list.size()))));
		});
		r.put("hot_tag_news_limit_get", q -> {
			List<Store.News> list = Store.newest(Store.all(db.news, n -> n.tag_id.equals(q.p("tag_id"))), n -> n.time, n -> n.id);
			return ok("results", news(list.subList(0, Math.min(3, list.size()))));
		});
		r.put("favorite_news_list", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Fav f : favourites(q, "news")) {
				Store.News n = Store.first(db.news, x -> x.id.equals(f.item_id));
				if (n != null) rows.add(news(List.of(n)).get(0));
			}
			return ok("results", rows);
		});
		// brands
		r.put("brand_detail_get", q -> {
			Brand b = db.brand(q.p("brand_id"));
			if (b == null) return fail("大牌不存在");
			List<Map<String, Object>> fans = new ArrayList<>();
			for (Fav f : db.favsOf("brand", b.id)) if (db.user(f.user_id) != null && fans.size() < 12) fans.add(Store.favUser(db.user(f.user_id)));
			return ok("result", m("brand_detail", m("id", b.id, "name", b.name, "description", b.description, "logo_url", b.logo_url,
					"pronunciation_url", b.pronunciation_url, "is_collected", db.fav(q.p("user_id"), "brand", b.id) != null ? 1 : 0,
					"favoritors", db.favsOf("brand", b.id).size(), "new_favoritor_list", fans)));
		});
		r.put("favorite_brand_add", q -> favourite(q, "brand", q.p("brand_id"), true));
		r.put("favorite_brand_delete", q -> favourite(q, "brand", q.p("brand_id"), false));
		r.put("favorite_brands_get", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Fav f : favourites(q, "brand")) {
				Brand b = db.brand(f.item_id);
				if (b == null) continue;
				Map<String, Object> row = brand(b, q.p("user_id"));
				row.put("rec_id", f.id);
				rows.add(row);
			}
			return ok("favorites", rows);
		});
		r.put("brand_fans_list_get", q -> fans(q, "brand", q.p("brand_id")));
		r.put("map_search_brand", q -> ok("brands", brands(q, b -> true)));
		r.put("search_more", q -> ok("results", brands(q, b -> true)));
		r.put("discovery_brands_search", q -> ok("results", brands(q, b -> cats(q).contains(b.cat_id))));
		r.put("category_brands_roma_get", q -> {
			Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
			for (Brand b : db.brands) {
				if (!cats(q).contains(b.cat_id)) continue;
				String first = b.name.isEmpty() ? "#" : b.name.substring(0, 1).toUpperCase();
				groups.computeIfAbsent(first.matches("[A-Z]") ? first : "#", k -> new ArrayList<>()).add(brand(b, q.p("user_id")));
			}
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) rows.add(m("index", g.getKey(), "brands", g.getValue()));
			return ok("results", rows);
		});
		r.put("favorite_stores_get", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Fav f : favourites(q, "store")) {
				Store.Shop s = Store.first(db.shops, x -> x.id.equals(f.item_id));
				if (s != null) rows.add(m("id", s.id, "name", s.name, "address", s.address, "image_url", s.image_url,
						"latitude", s.latitude, "longitude", s.longitude, "rec_id", f.id));
			}
			return ok("favorites", rows);
		});
		// reviews
		r.put("brand_review_add", q -> {
			if (db.user(q.p("user_id")) == null || db.brand(q.p("brand_id")) == null || q.p("comment").isEmpty()) return fail("发布失败");
			Review v = new Review();
			v.id = db.id(); v.time = Store.now(); v.user_id = q.p("user_id"); v.brand_id = q.p("brand_id");
			v.comment = q.p("comment"); v.rating = q.p("rating").isEmpty() ? "0" : q.p("rating");
			db.reviews.add(v);
			return ok("added_id", v.id);
		});
		r.put("brand_review_detail_get", q -> {
			Review v = Store.first(db.reviews, x -> x.id.equals(q.p("review_id")));
			return v == null ? fail("点评不存在") : ok("result", review(v));
		});
		r.put("brand_review_get", q -> {
			List<Review> list = Store.newest(Store.all(db.reviews, v -> v.brand_id.equals(q.p("brand_id"))), v -> v.time, v -> v.id);
			List<Review> one = page(list, q.p("end_id"), 1, v -> v.id);
			return one.isEmpty() ? fail("没有点评") : ok("result", review(one.get(0)));
		});
		r.put("brand_review_reply_list", q -> {
			Review v = Store.first(db.reviews, x -> x.id.equals(q.p("review_id")));
			if (v == null) return fail("点评不存在");
			List<Map<String, Object>> rows = new ArrayList<>();
			List<Reply> all = Store.newest(Store.all(db.replies, p -> p.review_id.equals(v.id)), p -> p.time, p -> p.id);
			for (Reply p : page(all, q.p("end_id"), 20, p -> p.id)) rows.add(reply(p, v));
			return ok("result", m("replies", rows, "review", review(v)));
		});
		r.put("brand_review_reply", q -> {
			Review v = Store.first(db.reviews, x -> x.id.equals(q.p("review_id")));
			String me = q.p("user_id");
			if (v == null || db.user(me) == null || q.p("comment").isEmpty()) return fail("回复失败");
			Reply p = new Reply();
			p.id = db.id(); p.time = Store.now(); p.review_id = v.id; p.user_id = me; p.comment = q.p("comment");
			p.target_id = q.p("target_id").isEmpty() ? "0" : q.p("target_id");
			db.replies.add(p);
			db.notice(v.user_id, me, 26, v.id, "");
			if (!p.target_id.equals("0") && !p.target_id.equals(v.user_id)) db.notice(p.target_id, me, 26, v.id, "");
			return ok("added_id", p.id);
		});
		// publishing helpers
		r.put("ugc_stickers_ftp_directory", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Store.Pack p : db.packs) rows.add(m("id", p.id, "name", p.name, "description", p.description, "create_time", p.time,
					"num", p.num, "is_new", p.is_new, "downloadable", p.downloadable));
			return ok("results", rows);
		});
		r.put("geocoder", Discover::geocode);
	}

	private static List<String> cats(Req q) {
		return Arrays.asList(q.p("cat_id").replace(" ", "").split(","));
	}

	static Map<String, Object> topic(Topic t, String viewer) {
		return m("id", t.id, "name", t.name, "description", t.description, "image_url", t.image_url, "is_hot", t.is_hot,
				"favoritors", db.favsOf("tag", t.id).size(), "is_favorite", db.fav(viewer, "tag", t.id) != null ? 1 : 0,
				"ugc_count", Store.all(db.diaries, d -> Store.topicsOf(d).stream().anyMatch(x -> x.equalsIgnoreCase(t.name))).size(),
				"favorite_users", new ArrayList<>());
	}

	private static List<Map<String, Object>> topics(List<Topic> list, String viewer) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Topic t : list) rows.add(topic(t, viewer));
		return rows;
	}

	static Map<String, Object> brand(Brand b, String viewer) {
		return m("id", b.id, "brand_id", b.id, "name", b.name, "description", b.description, "logo_url", b.logo_url,
				"is_favorite", db.fav(viewer, "brand", b.id) != null ? 1 : 0, "rec_id", b.id);
	}

	/** Brands whose name or description holds key_words. */
	private static List<Map<String, Object>> brands(Req q, Predicate<Brand> p) {
		String key = q.p("key_words").toLowerCase();
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Brand b : db.brands)
			if (!key.isEmpty() && p.test(b) && (b.name.toLowerCase().contains(key) || b.description.toLowerCase().contains(key))) rows.add(brand(b, q.p("user_id")));
		return rows;
	}

	private static List<Map<String, Object>> news(List<Store.News> list) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Store.News n : list) {
			Brand b = db.brand(n.brand_id);
			rows.add(m("id", n.id, "title", n.title, "short_description", n.short_description, "thumb_image_url", n.image_url,
					"image_url", n.image_url, "from", n.from, "from_url", n.from_url, "release_time", n.time, "edit_time", n.time,
					"add_time", n.time, "brand_id", n.brand_id, "brand_name", b == null ? "" : b.name, "logo_url", b == null ? "" : b.logo_url,
					"html_path", n.from_url, "favoritors", db.favsOf("news", n.id).size(), "is_news_favorite", 1, "is_brand_favorite", 0,
					"comment_counts", 0));
		}
		return rows;
	}

	/** Adds or removes a favourite of user_id (brand, tag). */
	private static Object favourite(Req q, String kind, String item, boolean on) {
		String me = q.p("user_id");
		boolean exists = kind.equals("brand") ? db.brand(item) != null : Store.first(db.topics, t -> t.id.equals(item)) != null;
		if (db.user(me) == null || !exists) return fail("操作失败");
		Fav f = db.fav(me, kind, item);
		if (on && f == null) {
			f = new Fav();
			f.id = db.id(); f.time = Store.now(); f.user_id = me; f.kind = kind; f.item_id = item;
			db.favs.add(f);
		} else if (!on && f != null) {
			db.favs.remove(f);
		}
		return ok();
	}

	/** The favourites of friend_id (else user_id) of one kind, newest first, 20 a page by rec_id. */
	private static List<Fav> favourites(Req q, String kind) {
		String owner = q.p("friend_id").isEmpty() ? q.p("user_id") : q.p("friend_id");
		return page(Store.newest(Store.all(db.favs, f -> f.user_id.equals(owner) && f.kind.equals(kind)), f -> f.time, f -> f.id), q.p("end_id"), 20, f -> f.id);
	}

	/** The people who favour a brand or topic, 20 a page by rec_id. */
	private static Object fans(Req q, String kind, String item) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Fav f : page(db.favsOf(kind, item), q.p("end_id"), 20, f -> f.id))
			if (db.user(f.user_id) != null) rows.add(db.person(db.user(f.user_id), q.p("user_id"), f.id));
		return ok("results", rows);
	}

	private static Map<String, Object> review(Review v) {
		User u = db.user(v.user_id);
		Brand b = db.brand(v.brand_id);
		return m("id", v.id, "user_id", v.user_id, "user_name", u == null ? "" : u.name, "avatar_url", u == null ? "" : u.image_url,
				"brand_id", v.brand_id, "brand_name", b == null ? "" : b.name, "brand_logo_url", b == null ? "" : b.logo_url,
				"rating", v.rating, "add_time", v.time, "comment", v.comment, "target_id", "0", "target_user_id", "",
				"target_user_name", "", "target_note_name", "", "reply_count", Store.all(db.replies, p -> p.review_id.equals(v.id)).size());
	}

	private static Map<String, Object> reply(Reply p, Review v) {
		User u = db.user(p.user_id), t = db.user(p.target_id);
		Map<String, Object> row = review(v);
		row.putAll(m("id", p.id, "user_id", p.user_id, "user_name", u == null ? "" : u.name, "avatar_url", u == null ? "" : u.image_url,
				"comment", p.comment, "add_time", p.time, "target_id", p.target_id, "target_user_id", t == null ? "" : t.id,
				"target_user_name", t == null ? "" : t.name, "reply_count", 0));
		return row;
	}

	/** Baidu's reverse geocoder: location=lat,lng; answers with the seeded place nearest to it. */
	private static Object geocode(Req q) {
		String[] ll = q.p("location").split(",");
		// Unlike Baidu's reverse geocoder, which reports an error status for a bad location, this
		// stub checks only that there are two comma-separated parts, so a part that is not a
		// number throws NumberFormatException on the next line instead of returning a status.
		if (ll.length != 2 || db.places.isEmpty()) return m("status", "INVALID_PARAMETERS");
		double lat = Double.parseDouble(ll[0]), lng = Double.parseDouble(ll[1]);
		// Baidu resolves any coordinates to the real address there, but this stub only picks the
		// seeded place nearest by plain distance in degrees; a tie keeps the earlier place in the
		// list.
		Store.Place best = db.places.get(0);
		for (Store.Place p : db.places)
			if (Math.hypot(p.lat - lat, p.lng - lng) < Math.hypot(best.lat - lat, best.lng - lng)) best = p;
		String city = best.name.contains("市") ? best.name.substring(0, best.name.indexOf('市') + 1) : best.name;
		// Province, district, street and street number always come back empty and cityCode is
		// always 0 here, where Baidu fills them for the location it resolves; the city is only the
		// part of the place name up to the first 市, or the whole name if it has none.
		return m("status", "OK", "result", m("location", m("lat", best.lat, "lng", best.lng), "formatted_address", best.name,
				"business", "", "addressComponent", m("city", city, "district", "", "province", "", "street", "", "street_number", ""), "cityCode", 0));
	}
}
