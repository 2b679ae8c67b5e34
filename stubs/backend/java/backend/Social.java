// Backend stand-in (stands in for the app's PHP backend and Weibo's friends API): follows, people
// lists, rankings, user search, notices and the new-things counters.
package backend;

import static backend.Backend.db;
import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;
import static backend.Backend.page;

import backend.Backend.Req;
import backend.Store.Diary;
import backend.Store.Follow;
import backend.Store.Notice;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Social {

	/** Notice types per list (NotificationTextMapper): comments and replies, likes, the rest. */
	private static final List<Integer> COMMENTED = Arrays.asList(20, 23, 24, 26), RATED = Arrays.asList(5, 9, 21),
			PHOTO = Arrays.asList(5, 9, 19, 20, 21, 23, 24);

	private Social() {
	}

	static void register(Map<String, Function<Req, Object>> r) {
		r.put("user_friend_add_delete", Social::follow);
		r.put("user_friends_get", Social::friends);
		r.put("user_viewers_list", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Store.Visit v : page(Store.newest(Store.all(db.visits, v -> v.user_id.equals(q.p("user_id"))), v -> v.time, v -> v.id), q.p("end_id"), 20, v -> v.id))
				if (db.user(v.viewer_id) != null) rows.add(db.person(db.user(v.viewer_id), q.p("user_id"), v.id));
			return ok("limit", 20, "results", rows);
		});
		r.put("discovery_users_ranking_week", q -> ranking(q, Store.format(System.currentTimeMillis() - 7 * 86400000L)));
		r.put("discovery_users_ranking_history", q -> ranking(q, ""));
		r.put("user_search", q -> {
			String key = q.p("key_words").toLowerCase();
			List<User> found = Store.all(db.users, u -> !key.isEmpty() && (u.name.toLowerCase().contains(key) || u.mobile.equals(key)));
			List<Map<String, Object>> rows = people(page(found, q.p("end_id"), 20, u -> u.id), q.p("user_id"));
			return ok("users", rows, "results", rows);
		});
		r.put("message_new_user_list", q -> ok("results", people(newUsers(q.p("user_id"), 20), q.p("user_id"))));
		r.put("message_new_user_limit", q -> ok("results", people(newUsers(q.p("user_id"), 5), q.p("user_id"))));
		r.put("third_party_new_friends", q -> {
			List<Map<String, Object>> rows = newFriends(q.p("user_id"), q.p("check_time"));
			Collections.reverse(rows);    // in the order they joined; the app shows the list reversed
			return ok("results", rows);
		});
		r.put("user_friends_addressbook", q -> {
			User me = db.user(q.p("user_id"));
			if (me == null) return fail("用户不存在");
			return ok("results", people(Store.all(db.users, u -> u != me && me.address_book.contains(u.mobile)), me.id));
		});
		r.put("bilateral.json", Social::weiboFriends);
		r.put("notice_commented_list", q -> notices(q, COMMENTED::contains));
		r.put("notice_rated_list", q -> notices(q, RATED::contains));
		r.put("notice_system_list", q -> notices(q, t -> !COMMENTED.contains(t) && !RATED.contains(t)));
		r.put("user_new_things_count", Social::counts);
	}

	private static List<Map<String, Object>> people(List<User> users, String viewer) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (User u : users) rows.add(db.person(u, viewer, u.id));
		return rows;
	}

	/** switch 1 follows friend_id, 0 unfollows; following makes a type-4 notice. */
	private static Object follow(Req q) {
		String me = q.p("user_id"), other = q.p("friend_id");
		if (db.user(me) == null || db.user(other) == null || me.equals(other)) return fail("不能关注");
		boolean on = q.p("switch").equals("1");
		if (on && !db.follows(me, other)) {
			Follow f = new Follow();
			f.id = db.id(); f.time = Store.now(); f.user_id = me; f.friend_id = other;
			db.follows.add(f);
			db.notice(other, me, 4, me, "");
		} else if (!on) {
			db.follows.removeIf(f -> f.user_id.equals(me) && f.friend_id.equals(other));
		}
		return ok();
	}

	/**
	 * my_id's following (type 0) or fans (type 1), seen by user_id, 20 a page; with from=1 and a
	 * friend_id list of Weibo ids it tells which of them are app users, in the same order.
	 */
	private static Object friends(Req q) {
		String viewer = q.p("user_id");
		if (q.p("from").equals("1") && !q.p("friend_id").isEmpty()) {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (String wid : q.p("friend_id").split(",")) {
				User u = Store.first(db.users, x -> x.weibo_id.equals(wid.trim()) && !x.weibo_id.isEmpty());
				if (u == null) rows.add(m("id", wid.trim(), "is_safy", "0", "is_friend", 0, "is_fan", 0));
				else rows.add(db.person(u, viewer, u.id));
			}
			return ok("results", rows);
		}
		String owner = q.p("my_id").isEmpty() ? viewer : q.p("my_id");
		boolean fans = q.p("type").equals("1");
		List<Follow> list = Store.newest(Store.all(db.follows, f -> (fans ? f.friend_id : f.user_id).equals(owner)), f -> f.time, f -> f.id);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Follow f : page(list, q.p("end_id"), 20, f -> f.id)) {
			User u = db.user(fans ? f.user_id : f.friend_id);
			if (u != null) rows.add(db.person(u, viewer, f.id));
		}
		return ok("limit", 20, "results", rows);
	}

	/** Everyone by likes received since a time; rec_id is the rank. */
	private static Object ranking(Req q, String since) {
		List<User> users = new ArrayList<>(db.users);
		users.sort(Comparator.comparingInt((User u) -> db.likesReceived(u.id, since)).reversed().thenComparing(u -> u.time));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (int i = 0; i < users.size(); i++) {
			Map<String, Object> row = db.person(users.get(i), q.p("user_id"), String.valueOf(i + 1));
			row.put("rates", db.likesReceived(users.get(i).id, since));
			rows.add(row);
		}
		return ok("results", page(rows, q.p("end_id"), 20, row -> (String) row.get("rec_id")));
	}

	private static List<User> newUsers(String viewer, int n) {
		List<User> list = Store.newest(Store.all(db.users, u -> !u.id.equals(viewer)), u -> u.time, u -> u.id);
		return list.subList(0, Math.min(n, list.size()));
	}

	/** Users who joined after a time and are in my address book (from 0) or my Weibo friends (from 1). */
	private static List<Map<String, Object>> newFriends(String me, String since) {
		List<Map<String, Object>> rows = new ArrayList<>();
		User u = db.user(me);
		if (u == null) return rows;
		Store.Weibo mine = Store.first(db.weibo, w -> w.id.equals(u.weibo_id) && !u.weibo_id.isEmpty());
		for (User o : Store.newest(db.users, x -> x.time, x -> x.id)) {
			if (o == u || o.time.compareTo(since) <= 0) continue;
			int from = u.address_book.contains(o.mobile) ? 0 : mine != null && mine.friends.contains(o.weibo_id) ? 1 : -1;
			if (from < 0) continue;
			Map<String, Object> row = db.person(o, me, o.id);
			row.put("from", from);
			rows.add(row);
		}
		return rows;
	}

	/** Weibo bilateral friends of uid (HTTPS on api.weibo.com; only reached when the client trusts the stand-in). */
	private static Object weiboFriends(Req q) {
		Store.Weibo w = Store.first(db.weibo, x -> x.id.equals(q.p("uid")));
		if (w == null) return m("error", "User does not exists!", "error_code", 20003);
		List<Map<String, Object>> users = new ArrayList<>();
		for (String id : w.friends) {
			Store.Weibo f = Store.first(db.weibo, x -> x.id.equals(id));
			User owner = Store.first(db.users, x -> x.weibo_id.equals(id));
			// Each user carries only id, screen name and an avatar URL built from the id, far
			// fewer fields than Weibo's user objects.
			users.add(m("id", id, "screen_name", f != null ? f.screen_name : owner != null ? owner.name : id, "avatar_large", "http://images.example/weibo_" + id + ".png"));
		}
		// The whole friend list is returned at once, and total_number is its size; the count and
		// page parameters that Weibo's bilateral friends endpoint pages by are ignored.
		return m("users", users, "total_number", users.size());
	}

	private static Object notices(Req q, Predicate<Integer> kind) {
		String me = q.p("user_id");
		List<Notice> list = Store.newest(Store.all(db.notices, n -> n.user_id.equals(me) && kind.test(n.type)), n -> n.time, n -> n.id);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Notice n : page(list, q.p("end_id"), 20, n -> n.id)) {
			User from = db.user(n.from_id);
			Diary d = PHOTO.contains(n.type) ? db.diary(n.item_id) : null;
			List<Map<String, Object>> sendTo = new ArrayList<>();
			if (n.type == 17 || n.type == 25) sendTo.add(m("name", n.name.isEmpty() && from != null ? from.name : n.name));
			else if (d != null) sendTo.add(db.diaryMap(d, me));
			rows.add(m("id", n.id, "type", n.type, "user_id", n.from_id, "user_name", from == null ? "" : from.name,
					"avatar_url", from == null ? "" : from.image_url, "image_url", d == null || d.images.isEmpty() ? "" : d.images.get(0).image_url,
					"item_id", n.item_id, "item_detail", n.item_detail, "time", n.time,
					"is_friend", db.follows(me, n.from_id) ? 1 : 0, "is_fan", db.follows(n.from_id, me) ? 1 : 0, "send_to", sendTo));
		}
		return ok("results", rows);
	}

	/** New things since the given times ("0000-00-00 00:00:00" at first): notices, friends' diaries, brand photos, packs. */
	private static Object counts(Req q) {
		String me = q.p("user_id"), t = q.p("check_time");
		Function<Predicate<Integer>, Integer> count =
				kind -> Store.all(db.notices, n -> n.user_id.equals(me) && kind.test(n.type) && n.time.compareTo(t) > 0).size();
		int ugc = Store.all(db.diaries, d -> db.follows(me, d.user_id) && d.time.compareTo(q.p("ugc_check_time")) > 0).size();
		int brandUgc = Store.all(db.diaries, d -> !d.user_id.equals(me) && d.time.compareTo(q.p("anonymous_check_time")) > 0
				&& d.images.stream().anyMatch(i -> i.tags.stream().anyMatch(g -> g.type == 0))).size();
		return ok("result", m("commented_count", count.apply(COMMENTED::contains), "rated_count", count.apply(RATED::contains),
				"notice_count", count.apply(x -> !COMMENTED.contains(x) && !RATED.contains(x)),
				"new_friends", newFriends(me, q.p("friend_check_time")).size(), "new_ugc_count", ugc, "new_anonymous_count", brandUgc,
				"new_ugc_stickers", Store.all(db.packs, p -> p.time.compareTo(t) > 0).size(), "update_time", Store.now()));
	}
}
