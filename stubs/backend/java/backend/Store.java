// Backend stand-in (stands in for the app's PHP backend): the in-memory state, loaded from
// stubs/backend/seed.json, and the JSON views of it that several endpoints share.
package backend;

import static backend.Backend.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds every table as a list of plain records, filled by load: seed arrays are expanded for
 * repeat, given missing ids and relative or default times, then mapped by Gson onto the fields of
 * the same names, while Gson leaves out the transient codes, uploads, reports and seq, so they
 * start fresh. id() hands out one rising counter from 500000 shared by all tables. Look-ups scan
 * the lists with first and all, and newest orders by the fixed-width time string, then by numeric
 * id, newest first. The map methods build the response views from these records.
 */
final class Store {

	static final class User { String id, time, mobile = "", password = "", name = "", description = "", image_url = "", back_image_url = "", sex = "0", current_city = "0", weibo_id = "", weibo_access_token = "", weibo_expires_in = "", device_token = ""; List<String> address_book = new ArrayList<>(); }
	static final class Follow { String id, time, user_id, friend_id; }           // user_id follows friend_id
	static final class Brand { String id, name, cat_id, description = "", logo_url = "", large_logo_url = "", pronunciation_url = ""; }
	static final class Topic { String id, time, name, description = "", image_url = ""; int is_hot; }
	static final class Tag { int type; String name = "", related_id = "", px = "0.5", py = "0.5"; }
	static final class Image { String image_url = ""; List<Tag> tags = new ArrayList<>(); }
	static final class Diary { String id, time, user_id, title = "", tag = "", position_name = "", latitude = "", longitude = ""; int type; List<Image> images = new ArrayList<>(); }
	static final class Comment { String id, time, ugc_id, user_id, comment = "", target_user = "0", parent_id = "0"; }
	static final class Rate { String id, time, ugc_id, user_id; }
	static final class Fav { String id, time, user_id, kind, item_id; }          // kind: brand, tag, store, news
	static final class Review { String id, time, user_id, brand_id, comment = "", rating = "0"; }
	static final class Reply { String id, time, review_id, user_id, comment = "", target_id = "0"; }
	static final class Notice { String id, time, user_id, from_id, item_id = "", item_detail = "", name = ""; int type; }
	static final class Visit { String id, time, user_id, viewer_id; }
	static final class News { String id, time, tag_id = "0", brand_id = "0", title = "", short_description = "", image_url = "", from = "", from_url = ""; }
	static final class Goods { String id, name, goods_name, brand_name = "", brand_id = "0", price = "0", market_price = "0", description = "", image_url = "", keyword = "", cat_id = "0", goods_url = ""; int sales; List<String> skus = new ArrayList<>(); }
	static final class Cart { String id, user_id, goods_id, goods_sku = ""; int count = 1; }
	static final class Order { String id, time, order_sn, user_id, address_id = "", order_status = "1", pay_status = "1", freight = "0"; List<Cart> goods = new ArrayList<>(); }
	static final class Address { String id, user_id, city_name = "", address = "", name = "", mobile = "", zip_code = "", identification_code = ""; }
	static final class Shop { String id, name, address = "", image_url = "", latitude = "0", longitude = "0"; }
	static final class Promo { String id, name, description = "", image_url = "", thumb_image_url = ""; List<String> binding = new ArrayList<>(), recommend = new ArrayList<>(); }
	static final class Pack { String id, time, name, description = ""; int num, is_new, downloadable; Map<String, List<String>> groups = new HashMap<>(); }
	static final class Place { String name; double lat, lng; }
	static final class Weibo { String id, screen_name; List<String> friends = new ArrayList<>(); }

	List<User> users = new ArrayList<>();
	List<Follow> follows = new ArrayList<>();
	List<Brand> brands = new ArrayList<>();
	List<Topic> topics = new ArrayList<>();
	List<Diary> diaries = new ArrayList<>();
	List<Comment> comments = new ArrayList<>();
	List<Rate> rates = new ArrayList<>();
	List<Fav> favs = new ArrayList<>();
	List<Review> reviews = new ArrayList<>();
	List<Reply> replies = new ArrayList<>();
	List<Notice> notices = new ArrayList<>();
	List<Visit> visits = new ArrayList<>();
	List<News> news = new ArrayList<>();
	List<Goods> goods = new ArrayList<>();
	List<Cart> carts = new ArrayList<>();
	List<Order> orders = new ArrayList<>();
	List<Address> addresses = new ArrayList<>();
	List<Shop> shops = new ArrayList<>();
	List<Promo> promos = new ArrayList<>();
	List<Pack> packs = new ArrayList<>();
	List<Place> places = new ArrayList<>();
	List<Weibo> weibo = new ArrayList<>();
	List<String> category_images = new ArrayList<>(), store_images = new ArrayList<>();
	/** Last SMS code sent to each mobile, uploaded files by image key, reported diaries. */
	transient Map<String, String> codes = new HashMap<>();
	transient Map<String, byte[]> uploads = new HashMap<>();
	transient List<String> reports = new ArrayList<>();
	private transient long seq = 500000;

	// ---- loading ----

	/**
	 * Reads the seed. An item with "repeat": n stands for n copies, "{n}" in its strings replaced by
	 * 1..n and each field of "cycle" taking its values in turn. Items without an id get the next
	 * number of their table; "time" may be relative ("-3h", "-2d", "-15m") or missing (then the
	 * table's items are an hour apart, oldest first).
	 */
	static Store load(Path seed) throws Exception {
		JsonObject root = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
		long now = System.currentTimeMillis();
		for (String table : root.keySet()) {
			if (!root.get(table).isJsonArray()) continue;
			JsonArray rows = new JsonArray();
			for (JsonElement e : root.getAsJsonArray(table)) expand(e, rows);
			long max = 0;
			for (JsonElement e : rows)
				if (e.isJsonObject() && e.getAsJsonObject().has("id")) max = Math.max(max, num(e.getAsJsonObject().get("id").getAsString()));
			for (int i = 0; i < rows.size(); i++) {
				if (!rows.get(i).isJsonObject()) continue;
				JsonObject o = rows.get(i).getAsJsonObject();
				if (!o.has("id")) o.addProperty("id", String.valueOf(++max));
				String t = o.has("time") ? o.get("time").getAsString() : "-" + (rows.size() - i) + "h";
				o.addProperty("time", t.startsWith("-") ? format(now - span(t)) : t);
			}
			root.add(table, rows);
		}
		return Backend.GSON.fromJson(root, Store.class);
	}

	private static void expand(JsonElement e, JsonArray out) {
		if (!e.isJsonObject() || !e.getAsJsonObject().has("repeat")) { out.add(e); return; }
		JsonObject o = e.getAsJsonObject();
		int n = o.remove("repeat").getAsInt();
		JsonObject cycle = o.has("cycle") ? o.remove("cycle").getAsJsonObject() : new JsonObject();
		for (int k = 1; k <= n; k++) {
			JsonObject c = JsonParser.parseString(o.toString().replace("{n}", String.valueOf(k))).getAsJsonObject();
			for (String f : cycle.keySet()) {
				JsonArray vals = cycle.getAsJsonArray(f);
				c.add(f, vals.get((k - 1) % vals.size()));
			}
			out.add(c);
		}
	}

	private static long span(String t) {
		long n = Long.parseLong(t.substring(1, t.length() - 1));
		char u = t.charAt(t.length() - 1);
		return n * (u == 'd' ? 86400000L : u == 'h' ? 3600000L : 60000L);
	}

	static long num(String s) {
		try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return 0; }
	}

	static String format(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	static String now() {
		return format(System.currentTimeMillis());
	}

	String id() {
		return String.valueOf(++seq);
	}

	// ---- look-ups ----

	static <T> T first(List<T> list, Predicate<T> p) {
		for (T t : list) if (p.test(t)) return t;
		return null;
	}

	static <T> List<T> all(List<T> list, Predicate<T> p) {
		return list.stream().filter(p).collect(Collectors.toList());
	}

	/** The list newest first (by time, then by id). */
	static <T> List<T> newest(List<T> list, Function<T, String> time, Function<T, String> id) {
		List<T> out = new ArrayList<>(list);
		out.sort(Comparator.comparing(time).thenComparing(t -> num(id.apply(t))).reversed());
		return out;
	}

	User user(String id) { return first(users, u -> u.id.equals(id)); }
	User byMobile(String mobile) { return mobile.isEmpty() ? null : first(users, u -> u.mobile.equals(mobile)); }
	Diary diary(String id) { return first(diaries, d -> d.id.equals(id)); }
	Brand brand(String id) { return first(brands, b -> b.id.equals(id)); }
	Topic topic(String name) { String n = bare(name); return first(topics, t -> t.name.equalsIgnoreCase(n)); }
	Goods goods(String id) { return first(goods, g -> g.id.equals(id)); }

	static String bare(String topic) { return topic.trim().replaceFirst("^#+", "").trim(); }

	boolean follows(String a, String b) {
		return first(follows, f -> f.user_id.equals(a) && f.friend_id.equals(b)) != null;
	}

	Fav fav(String user, String kind, String item) {
		return first(favs, f -> f.user_id.equals(user) && f.kind.equals(kind) && f.item_id.equals(item));
	}

	List<Fav> favsOf(String kind, String item) {
		return newest(all(favs, f -> f.kind.equals(kind) && f.item_id.equals(item)), f -> f.time, f -> f.id);
	}

	/** Topic names of a diary's tag string "#a,#b". */
	static List<String> topicsOf(Diary d) {
		List<String> out = new ArrayList<>();
		for (String s : d.tag.split(",")) if (!bare(s).isEmpty()) out.add(bare(s));
		return out;
	}

	static boolean hasBrand(Diary d, String brandId) {
		for (Image i : d.images) for (Tag t : i.tags) if (t.type == 0 && t.related_id.equals(brandId)) return true;
		return false;
	}

	List<Rate> ratesOf(String ugc) { return newest(all(rates, r -> r.ugc_id.equals(ugc)), r -> r.time, r -> r.id); }

	/** Likes a user's diaries received (since a time, "" for all). */
	int likesReceived(String user, String since) {
		int n = 0;
		for (Rate r : rates) {
			Diary d = diary(r.ugc_id);
			if (d != null && d.user_id.equals(user) && r.time.compareTo(since) > 0) n++;
		}
		return n;
	}

	void notice(String to, String from, int type, String item, String detail) {
		if (to == null || to.equals(from) || user(to) == null) return;
		Notice n = new Notice();
		n.id = id(); n.time = now(); n.user_id = to; n.from_id = from; n.type = type; n.item_id = item; n.item_detail = detail;
		notices.add(n);
	}

	// ---- views the beans read ----

	/** A user as bean User / UserInfos.User / PhoneNumberLogin.array: every field a non-null string. */
	static Map<String, Object> userMap(User u) {
		return m("id", u.id, "name", u.name, "mobile", u.mobile, "image_url", u.image_url, "back_image_url", u.back_image_url,
				"sex", u.sex, "description", u.description, "current_city", u.current_city, "weibo_id", u.weibo_id,
				"weibo_name", u.weibo_id.isEmpty() ? "" : u.name, "weibo_access_token", u.weibo_access_token,
				"weibo_expires_in", u.weibo_expires_in, "note_name", "", "from", u.weibo_id.isEmpty() ? "0" : "1");
	}

	/** A row of a people list (FriendAndFansInfo, MySelfAttenTion.Result, MySelfVisit.Result). */
	Map<String, Object> person(User u, String viewer, String rec) {
		return m("id", u.id, "user_id", u.id, "name", u.name, "user_name", u.name, "description", u.description,
				"image_url", u.image_url, "mobile", u.mobile, "is_safy", "1", "from", 0, "rec_id", rec,
				"is_friend", follows(viewer, u.id) ? 1 : 0, "is_fan", follows(u.id, viewer) ? 1 : 0);
	}

	static Map<String, Object> favUser(User u) {
		return m("user_id", u.id, "image_url", u.image_url, "avatar_url", u.image_url);
	}

	Map<String, Object> commentMap(Comment c) {
		User u = user(c.user_id), t = user(c.target_user);
		return m("id", c.id, "ugc_id", c.ugc_id, "user_id", c.user_id, "name", u == null ? "" : u.name,
				"image_url", u == null ? "" : u.image_url, "avatar_url", u == null ? "" : u.image_url, "comment", c.comment,
				"add_time", c.time, "parent_id", c.parent_id, "target_user", c.target_user, "note_name", "",
				"target_user_id", t == null ? "" : t.id, "target_user_name", t == null ? "" : t.name,
				"target_user_note_name", "", "target_user_image_url", t == null ? "" : t.image_url);
	}

	/** A diary as bean Invitation.Diary, seen by viewer. */
	Map<String, Object> diaryMap(Diary d, String viewer) {
		User u = user(d.user_id);
		List<Map<String, Object>> images = new ArrayList<>();
		for (Image i : d.images) {
			List<Map<String, Object>> tags = new ArrayList<>();
			for (Tag t : i.tags) {
				Brand b = t.type == 0 ? brand(t.related_id) : null;
				tags.add(m("type", t.type, "name", b != null ? b.name : t.name, "related_id", t.related_id, "px", t.px, "py", t.py));
			}
			images.add(m("image_url", i.image_url, "tags", tags));
		}
		List<Comment> cs = all(comments, c -> c.ugc_id.equals(d.id));
		List<Map<String, Object>> last = new ArrayList<>();
		for (Comment c : cs.subList(Math.max(0, cs.size() - 3), cs.size())) last.add(commentMap(c));
		List<Rate> rs = ratesOf(d.id);
		List<Map<String, Object>> raters = new ArrayList<>();
		for (Rate r : rs.subList(0, Math.min(8, rs.size()))) if (user(r.user_id) != null) raters.add(favUser(user(r.user_id)));
		String first = d.images.isEmpty() ? "" : d.images.get(0).image_url;
		return m("ugc_id", d.id, "user_id", d.user_id, "user_name", u == null ? "" : u.name, "name", u == null ? "" : u.name,
				"avatar_url", u == null ? "" : u.image_url, "ugc_description", ago(d.time), "add_time", d.time, "tag", d.tag,
				"position_name", d.position_name, "latitude", d.latitude, "longitude", d.longitude, "title", d.title,
				"image_url", first, "thumb_image_url", first, "type", d.type,
				"is_friend", follows(viewer, d.user_id) ? 1 : 0, "is_fan", follows(d.user_id, viewer) ? 1 : 0,
				"is_rated", first(rs, r -> r.user_id.equals(viewer)) != null ? 1 : 0, "rates", rs.size(), "comments", cs.size(),
				"images", images, "comment_list", last, "rated_users", raters);
	}

	List<Map<String, Object>> diaryMaps(List<Diary> list, String viewer) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Diary d : list) out.add(diaryMap(d, viewer));
		return out;
	}

	/** "刚刚", "5分钟前", "3小时前", "2天前" for a stored time. */
	static String ago(String time) {
		try {
			long s = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 1000;
			return s < 60 ? "刚刚" : s < 3600 ? s / 60 + "分钟前" : s < 86400 ? s / 3600 + "小时前" : s / 86400 + "天前";
		} catch (Exception e) {
			return time;
		}
	}
}
