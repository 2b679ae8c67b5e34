// Backend stand-in (stands in for the app's PHP backend): accounts, login, registration, binding,
// profile changes, the server clock.
package backend;

import static backend.Backend.db;
import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.md5;
import static backend.Backend.ok;

import backend.Backend.Req;
import backend.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

final class Accounts {

	private Accounts() {
	}

	static void register(Map<String, Function<Req, Object>> r) {
		r.put("server_time_get", q -> ok("current_time", Store.now()));
		r.put("mobile_check_in", Accounts::checkIn);
		r.put("mobile_get_verify_code", q -> {
			if (!valid(q.p("mobile"))) return fail("手机号码格式不对");
			db.codes.put(q.p("mobile"), q.p("verify_code"));
			return ok("message", "验证码已发送");
		});
		r.put("user_mobile_login", q -> {
			User u = db.byMobile(q.p("number"));
			if (u == null || u.password.isEmpty() || !u.password.equalsIgnoreCase(md5(q.p("password"))))
				return fail("手机号或密码错误");
			return ok("message", "登录成功", "array", Store.userMap(u));
		});
		r.put("mysafy_devicetoken_submit", q -> withUser(q.p("user_id"), u -> u.device_token = q.p("device_token")));
		// a logout unregisters the device it comes from: its token
		r.put("user_logout", q -> withUser(q.p("user_id"), u -> u.device_token = u.device_token.equals(q.p("device_token")) ? "" : u.device_token));
		r.put("mobile_regist", Accounts::registerPhone);
		r.put("mobile_modify_password", q -> {
			User u = db.byMobile(q.p("mobile"));
			if (u == null) return fail("该号码还没有注册");
			if (!q.p("verify_code").equals(db.codes.get(u.mobile))) return fail("验证码不对");
			u.password = q.p("password").toLowerCase();
			return ok("message", "密码已修改");
		});
		r.put("third_party_check_in", q -> {
			User u = Store.first(db.users, x -> x.weibo_id.equals(q.p("third_party_id")) && !x.weibo_id.isEmpty());
			if (u == null) return ok("is_check_in", 0);
			u.weibo_access_token = q.p("access_token");
			u.weibo_expires_in = q.p("expires_in");
			return userInfos(u);
		});
		r.put("third_party_regist", Accounts::registerWeibo);
		r.put("user_bind", Accounts::bind);
		r.put("user_friend_get", Accounts::profile);
		r.put("mysafy_useravatar_submit", q -> upload(q, "avatar_img"));
		r.put("user_avatar_back_submit", q -> upload(q, "avatar_back_img"));
		r.put("mysafy_userinfo_submit", q -> {
			if (q.p("nick_name").isEmpty()) return fail("请输入用户名");
			return withUser(q.p("user_id"), u -> {
				u.name = q.p("nick_name");
				u.description = q.p("description");
			});
		});
		r.put("user_sex_change", q -> withUser(q.p("user_id"), u -> u.sex = q.p("sex")));
		// add: "<contactId>:<number>_<contactId>:<number>_..."
		r.put("user_address_book_update", q -> withUser(q.p("user_id"), u -> {
			for (String entry : q.p("add").split("_")) {
				String number = entry.substring(entry.indexOf(':') + 1).replaceAll("[^0-9]", "").replaceFirst("^86(?=1\\d{10}$)", "");
				if (!number.isEmpty() && !u.address_book.contains(number)) u.address_book.add(number);
			}
		}));
	}

	static boolean valid(String mobile) {
		return mobile.matches("1\\d{10}");
	}

	/** 3: bad number; 2: new number; 0: an account with a password has it; 1: a password-less account has it (bindable). */
	private static Object checkIn(Req q) {
		String mobile = q.p("mobile");
		if (!valid(mobile)) return m("status", 3, "message", "手机号码格式不对");
		User u = db.byMobile(mobile);
		if (u == null) return m("status", 2, "message", "新号码，请注册");
		return u.password.isEmpty() ? m("status", 1, "message", "可以绑定") : m("status", 0, "message", "已注册，请登录");
	}

	private static Object withUser(String id, Consumer<User> change) {
		User u = db.user(id);
		if (u == null) return fail("用户不存在");
		change.accept(u);
		return ok();
	}

	private static Map<String, Object> userInfos(User u) {
		Map<String, Object> user = Store.userMap(u);
		if (u.mobile.isEmpty()) user.remove("mobile");    // no mobile: the app shows "未连接"
		return ok("is_check_in", 1, "user", user);
	}

	private static User newUser(Req q, String name) {
		User u = new User();
		u.id = db.id();
		u.time = Store.now();
		u.name = name;
		u.sex = q.p("sex").isEmpty() ? "0" : q.p("sex");
		byte[] avatar = q.files.get("avatar_img");
		if (avatar != null && avatar.length > 0) u.image_url = Backend.putUpload("avatar", avatar);
		db.users.add(u);
		return u;
	}

	private static Object registerPhone(Req q) {
		String mobile = q.p("mobile");
		if (!valid(mobile)) return fail("手机号码格式不对");
		if (db.byMobile(mobile) != null) return fail("该号码已注册");
		if (q.p("password").isEmpty() || q.p("user_name").isEmpty()) return fail("注册信息不全");
		User u = newUser(q, q.p("user_name"));
		u.mobile = mobile;
		u.password = q.p("password").toLowerCase();
		for (User o : db.users) if (o.address_book.contains(mobile)) db.notice(o.id, u.id, 17, u.id, "");
		return userInfos(u);
	}

	/** Weibo registration; the app URL-encodes user_name and expires_in once more inside the multipart. */
	private static Object registerWeibo(Req q) {
		String wid = q.p("third_party_id");
		if (wid.isEmpty()) return fail("缺少微博账号");
		if (Store.first(db.users, x -> x.weibo_id.equals(wid)) != null) return fail("该微博已注册");
		User u = newUser(q, Backend.decode(q.p("user_name")));
		u.weibo_id = wid;
		u.weibo_access_token = q.p("access_token");
		u.weibo_expires_in = Backend.decode(q.p("expires_in"));
		for (Store.Weibo w : db.weibo) {
			User friend = Store.first(db.users, x -> x.weibo_id.equals(w.id));
			if (friend != null && w.friends.contains(wid)) db.notice(friend.id, u.id, 25, u.id, "");
		}
		return userInfos(u);
	}

	/** from=1: bind a Weibo account to user id; from=3: move a bindable mobile to user id. */
	private static Object bind(Req q) {
		User u = db.user(q.p("id"));
		if (u == null) return fail("用户不存在");
		if (q.p("from").equals("3")) {
			String mobile = q.p("mobile");
			User holder = db.byMobile(mobile);
			if (!valid(mobile) || holder != null && holder != u && !holder.password.isEmpty()) return fail("该号码不能绑定");
			if (holder != null) holder.mobile = "";
			u.mobile = mobile;
			return userInfos(u);
		}
		String wid = q.p("weibo_id");
		User holder = Store.first(db.users, x -> x.weibo_id.equals(wid));
		if (wid.isEmpty() || holder != null && holder != u) return fail("该号已被绑定, 不可再次绑定");
		u.weibo_id = wid;
		u.weibo_access_token = q.p("access_token");
		u.weibo_expires_in = q.p("expires_in");
		return userInfos(u);
	}

	/** A profile (MyInfo) seen by user_id; looking at someone else's leaves a visit. */
	private static Object profile(Req q) {
		String me = q.p("user_id");
		User u = db.user(q.p("friend_id"));
		if (u == null) return fail("用户不存在");
		if (!me.equals(u.id) && db.user(me) != null) {
			db.visits.removeIf(v -> v.user_id.equals(u.id) && v.viewer_id.equals(me));
			Store.Visit v = new Store.Visit();
			v.id = db.id(); v.time = Store.now(); v.user_id = u.id; v.viewer_id = me;
			db.visits.add(v);
		}
		List<Map<String, Object>> ugc = new ArrayList<>(), viewers = new ArrayList<>();
		for (Store.Diary d : Store.newest(Store.all(db.diaries, d -> d.user_id.equals(u.id)), d -> d.time, d -> d.id))
			if (ugc.size() < 3 && !d.images.isEmpty()) ugc.add(m("image_url", d.images.get(0).image_url));
		for (Store.Visit v : Store.newest(Store.all(db.visits, v -> v.user_id.equals(u.id)), v -> v.time, v -> v.id))
			if (viewers.size() < 10 && db.user(v.viewer_id) != null) viewers.add(m("image_url", db.user(v.viewer_id).image_url, "user_id", v.viewer_id));
		return ok("result", m("user", Store.userMap(u),
				"is_friend", db.follows(me, u.id) ? 1 : 0, "is_fan", db.follows(u.id, me) ? 1 : 0,
				"friends", String.valueOf(Store.all(db.follows, f -> f.user_id.equals(u.id)).size()),
				"fans", String.valueOf(Store.all(db.follows, f -> f.friend_id.equals(u.id)).size()),
				"rates", String.valueOf(db.likesReceived(u.id, "")), "ugc", ugc, "viewers", viewers));
	}

	private static Object upload(Req q, String part) {
		byte[] data = q.files.get(part);
		if (data == null || data.length == 0) return fail("没有图片");
		return withUser(q.p("user_id"), u -> {
			if (part.equals("avatar_img")) u.image_url = Backend.putUpload("avatar", data);
			else u.back_image_url = Backend.putUpload("back", data);
		});
	}
}
