// Backend stand-in (stands in for the app's PHP backend): diaries (photo posts) — feeds, lists,
// comments, likes, delete and report, publishing with uploads.
package backend;

import static backend.Backend.db;
import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;
import static backend.Backend.page;

import backend.Backend.Req;
import backend.Store.Brand;
import backend.Store.Comment;
import backend.Store.Diary;
import backend.Store.Rate;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Diaries {

	private Diaries() {
	}

	static void register(Map<String, Function<Req, Object>> r) {
		r.put("top_page_diary_get", Diaries::feed);
		r.put("top_page_brand_ugc_get", Diaries::brandFeed);
		r.put("find_more_recommend_friend", q -> people(q, u -> !db.follows(q.p("user_id"), u.id), false));
		r.put("user_subscription", q -> people(q, u -> true, true));
		r.put("brand_diary_get", q -> list(q, d -> Store.hasBrand(d, q.p("brand_id")), q.p("user_id")));
		r.put("user_diary_get", q -> list(q, d -> d.user_id.equals(q.p("user_id")), q.p("my_id")));
		r.put("user_rated_ugc_get", q -> {
			List<Diary> liked = new ArrayList<>();
			for (Rate x : Store.newest(Store.all(db.rates, x -> x.user_id.equals(q.p("user_id"))), x -> x.time, x -> x.id))
				if (db.diary(x.ugc_id) != null) liked.add(db.diary(x.ugc_id));
			return ok("results", db.diaryMaps(page(liked, q.p("end_id"), 24, d -> d.id), q.p("user_id")));
		});
		r.put("tag_ugc_search", Diaries::topicDiaries);
		r.put("ugc_comment_list_get", q -> {
			List<Comment> list = Store.newest(Store.all(db.comments, c -> c.ugc_id.equals(q.p("ugc_id"))), c -> c.time, c -> c.id);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Comment c : page(list, q.p("end_id"), 20, c -> c.id)) rows.add(db.commentMap(c));
			return ok("results", rows, "hot_comments", new ArrayList<>());
		});
		r.put("ugc_comment_add", Diaries::comment);
		r.put("ugc_rate_add", q -> rate(q, true));
		r.put("ugc_rate_delete", q -> rate(q, false));
		r.put("ugc_rate_list", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Rate x : page(db.ratesOf(q.p("ugc_id")), q.p("end_id"), 20, x -> x.id))
				if (db.user(x.user_id) != null) rows.add(db.person(db.user(x.user_id), q.p("user_id"), x.id));
			return ok("results", rows);
		});
		r.put("ugc_delete", Diaries::delete);
		r.put("ugc_photo_submit", Diaries::publish);
	}

	private static List<Diary> newest(Predicate<Diary> p) {
		return Store.newest(Store.all(db.diaries, p), d -> d.time, d -> d.id);
	}

	private static Object list(Req q, Predicate<Diary> p, String viewer) {
		return ok("results", db.diaryMaps(page(newest(p), q.p("end_id"), 24, d -> d.id), viewer));
	}

	/**
	 * The home feed, 20 a page. switch bits: 4 my photos, 2 people I follow, 1 everyone else
	 * (editor's picks); recommend is the user most liked in the last week.
	 */
	private static Object feed(Req q) {
		String me = q.p("user_id");
		int bits = q.p("switch").isEmpty() ? 7 : q.i("switch");
		List<Diary> list = newest(d -> d.user_id.equals(me) ? (bits & 4) != 0 : db.follows(me, d.user_id) ? (bits & 2) != 0 : (bits & 1) != 0);
		String week = Store.format(System.currentTimeMillis() - 7 * 86400000L);
		User top = db.users.get(0);
		for (User u : db.users) if (top.id.equals(me) || !u.id.equals(me) && db.likesReceived(u.id, week) > db.likesReceived(top.id, week)) top = u;
		Map<String, Object> recommend = m("friend_id", top.id, "name", top.name, "image_url", top.image_url,
				"description", top.description, "count", String.valueOf(db.likesReceived(top.id, week)));
		return ok("result", m("diaries", db.diaryMaps(page(list, q.p("end_id"), 20, d -> d.id), me), "recommend", recommend));
	}

	/** Brands with photos, the most recently photographed first, each with its latest photos; 10 a page. */
	private static Object brandFeed(Req q) {
		String me = q.p("user_id");
		List<Brand> brands = new ArrayList<>();
		for (Diary d : newest(d -> true))
			for (Brand b : db.brands) if (!brands.contains(b) && Store.hasBrand(d, b.id)) brands.add(b);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Brand b : page(brands, q.p("end_id"), 10, b -> b.id)) {
			List<Diary> ds = newest(d -> Store.hasBrand(d, b.id));
			rows.add(m("type", 1, "brand_id", b.id, "ugc_id", b.id, "rec_id", b.id, "brand_name", b.name, "name", b.name,
					"description", b.description, "large_logo_url", b.large_logo_url.isEmpty() ? b.logo_url : b.large_logo_url,
					"is_rated", db.fav(me, "brand", b.id) != null ? 1 : 0, "ugc_number", String.valueOf(ds.size()),
					"ugc_info", db.diaryMaps(ds.subList(0, Math.min(6, ds.size())), me)));
		}
		return ok("result", rows, "results", rows);
	}

	/** Other users, the most liked first, 10 a page: recommended (with photos) or to subscribe (three pictures). */
	private static Object people(Req q, Predicate<User> p, boolean pictures) {
		String me = q.p("user_id");
		List<User> users = Store.all(db.users, u -> !u.id.equals(me) && p.test(u));
		users.sort(Comparator.comparingInt((User u) -> db.likesReceived(u.id, "")).reversed().thenComparing(u -> u.time));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (User u : page(users, q.p("end_id"), 10, u -> u.id)) {
			List<Diary> ds = newest(d -> d.user_id.equals(u.id));
			ds = ds.subList(0, Math.min(pictures ? 3 : 6, ds.size()));
			Map<String, Object> row = m("type", pictures ? 2 : 0, "friend_id", u.id, "rec_id", u.id, "name", u.name,
					"image_url", u.image_url, "description", u.description, "is_friend", db.follows(me, u.id) ? 1 : 0,
					"is_fan", db.follows(u.id, me) ? 1 : 0, "ugc_number", String.valueOf(ds.size()), "ugc_list", db.diaryMaps(ds, me));
			for (int i = 0; i < 3; i++) row.put("picture_url_" + (i + 1), i < ds.size() && !ds.get(i).images.isEmpty() ? ds.get(i).images.get(0).image_url : "");
			rows.add(row);
		}
		return ok("result", rows, "results", rows);
	}

	/** A topic's photos ("#name"): on the first page the three most liked as hot_results, the rest newest first; 24 a page. */
	private static Object topicDiaries(Req q) {
		String name = Store.bare(q.p("key_words"));
		List<Diary> all = newest(d -> Store.topicsOf(d).stream().anyMatch(t -> t.equalsIgnoreCase(name)));
		List<Diary> hot = new ArrayList<>(all);
		hot.removeIf(d -> db.ratesOf(d.id).isEmpty());
		hot.sort(Comparator.comparingInt((Diary d) -> db.ratesOf(d.id).size()).reversed());
		hot = hot.subList(0, Math.min(3, hot.size()));
		all.removeAll(hot);
		boolean first = q.p("end_id").isEmpty() || q.p("end_id").equals("0");
		return ok("hot_results", db.diaryMaps(first ? hot : new ArrayList<>(), q.p("user_id")),
				"results", db.diaryMaps(page(all, q.p("end_id"), 24, d -> d.id), q.p("user_id")));
	}

	/** A comment, or a reply to target_user; notices go to the owner (20) and the replied user (23). */
	private static Object comment(Req q) {
		Diary d = db.diary(q.p("ugc_id"));
		String me = q.p("user_id");
		if (d == null || db.user(me) == null || q.p("comment").isEmpty()) return fail("评论失败");
		Comment c = new Comment();
		c.id = db.id(); c.time = Store.now(); c.ugc_id = d.id; c.user_id = me; c.comment = q.p("comment");
		c.target_user = q.p("target_user").isEmpty() ? "0" : q.p("target_user");
		c.parent_id = q.p("parent_id").isEmpty() ? "0" : q.p("parent_id");
		db.comments.add(c);
		db.notice(d.user_id, me, 20, d.id, c.comment);
		if (!c.target_user.equals("0") && !c.target_user.equals(d.user_id)) db.notice(c.target_user, me, 23, d.id, c.comment);
		return ok("added_id", c.id);
	}

	private static Object rate(Req q, boolean on) {
		Diary d = db.diary(q.p("ugc_id"));
		String me = q.p("user_id");
		if (d == null || db.user(me) == null) return fail("操作失败");
		Rate mine = Store.first(db.rates, x -> x.ugc_id.equals(d.id) && x.user_id.equals(me));
		if (on && mine == null) {
			Rate x = new Rate();
			x.id = db.id(); x.time = Store.now(); x.ugc_id = d.id; x.user_id = me;
			db.rates.add(x);
			db.notice(d.user_id, me, 21, d.id, "");
		} else if (!on && mine != null) {
			db.rates.remove(mine);
		}
		return ok();
	}

	/** The owner deletes (with its comments, likes and notices); anyone else's request is kept as a report. */
	private static Object delete(Req q) {
		Diary d = db.diary(q.p("ugc_id"));
		if (d == null) return fail("照片不存在");
		if (!d.user_id.equals(q.p("user_id"))) {
			db.reports.add(q.p("user_id") + ":" + d.id);
			return ok("message", "已举报");
		}
		db.diaries.remove(d);
		db.comments.removeIf(c -> c.ugc_id.equals(d.id));
		db.rates.removeIf(x -> x.ugc_id.equals(d.id));
		db.notices.removeIf(n -> n.item_id.equals(d.id) && n.type >= 20 && n.type <= 24);
		return ok("message", "已删除");
	}

	/**
	 * A new diary. description: per image (","-separated) its tags ("__"-separated) as
	 * "type|value|x|y", value = brand id for type 0, else the label; tag: "#a,#b" (URL-encoded once
	 * more); friend_id: ids to remind (notice 24); files upload_name0.. are the images.
	 */
	private static Object publish(Req q) {
		User u = db.user(q.p("user_id"));
		if (u == null || q.files.isEmpty()) return fail("发布失败");
		Diary d = new Diary();
		d.id = db.id(); d.time = Store.now(); d.user_id = u.id; d.type = q.i("type");
		d.title = q.p("title");
		d.position_name = q.p("position_name");
		d.latitude = q.p("latitude");
		d.longitude = q.p("longitude");
		d.tag = Backend.decode(q.p("tag"));
		String[] described = q.p("description").split(",", -1);
		for (int i = 0; q.files.containsKey("upload_name" + i); i++) {
			Store.Image img = new Store.Image();
			img.image_url = Backend.putUpload("ugc", q.files.get("upload_name" + i));
			for (String t : i < described.length ? described[i].split("__") : new String[0]) {
				String[] f = t.split("\\|");
				if (f.length < 4) continue;
				Store.Tag tag = new Store.Tag();
				tag.type = (int) Store.num(f[0]);
				tag.related_id = tag.type == 0 ? f[1] : "";
				tag.name = tag.type == 0 ? "" : f[1];
				tag.px = f[2];
				tag.py = f[3];
				img.tags.add(tag);
			}
			d.images.add(img);
		}
		if (d.images.isEmpty()) return fail("发布失败");
		db.diaries.add(d);
		for (String t : Store.topicsOf(d)) {
			if (db.topic(t) != null) continue;
			Store.Topic topic = new Store.Topic();
			topic.id = db.id(); topic.time = d.time; topic.name = t;
			db.topics.add(topic);
		}
		for (String f : q.p("friend_id").split(",")) if (!f.isEmpty()) db.notice(f.trim(), u.id, 24, d.id, "");
		return ok("ugc_id", d.id);
	}
}
