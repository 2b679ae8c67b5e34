/*
 * Turns incoming push messages into Android notifications and broadcasts. dispatch moves work off
 * the push service thread, then handleMessage optionally loads the message detail and either
 * downloads an attached file and broadcasts the message, or downloads an image and passes the
 * message to showNotification. showNotification builds the notification either through a
 * NotificationStyles builder (InAppMessage with system defaults and builder enabled) or through
 * buildNotification, sometimes deferring to an icon download. Notification ids come from
 * parseNotificationId, and the cancel methods recompute the same ids to remove notifications. The
 * static STRINGS table and the notificationIds queue are shared by all calls.
 */
package cn.jpush.android.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.AppGlobals;
import cn.jpush.android.data.InAppMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.service.MessageDisplayer;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;
import cn.jpush.android.util.ConfigUtil;
import cn.jpush.android.util.FileUtil;
import cn.jpush.android.util.HttpUtil;
import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.JsonPacker;
import cn.jpush.android.util.PathUtil;
import cn.jpush.android.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.zip.Adler32;

public final class MessageDispatcher {
	/**
	 * Filled once at class load and read only by index throughout this class, for intent actions,
	 * extra keys, resource names and log text, so indices must stay stable.
	 */
	private static final String[] STRINGS;

	// Ids of shown notifications; the oldest one is cancelled once the
	// configured limit is exceeded.
	private static Queue<Integer> notificationIds = new LinkedList<Integer>();

	static {
		String[] encoded = new String[] { "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "" };
		// Same length as the source array, so every index used elsewhere maps to its processed
		// counterpart.
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		STRINGS = decoded;
	}

	// Reverses the XOR obfuscation of the string table.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the character position: positions 0, 5, 10 use the first key,
			// positions 1, 6, 11 the second, and so on; XOR with the same key twice restores the
			// input.
			switch (i % 5) {
			case 0:
				key = 112;
				break;
			case 1:
				key = 36;
				break;
			case 2:
				key = 71;
				break;
			case 3:
				key = 126;
				break;
			default:
				key = 77;
				break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}

	/**
	 * Maps a template to a drawable id: 0 email, 2 and fallback star, 3 gallery, -1 an app
	 * resource found by reflection; any other value keeps the share icon.
	 */
	public static int getIcon(int template) {
		int icon = android.R.drawable.ic_menu_share;
		switch (template) {
		case 0:
			icon = android.R.drawable.sym_action_email;
			break;
		case -1:
			HashMap<String, Integer> resIds = getResourceIds(STRINGS[38],
					new String[] { STRINGS[39] });
			try {
				// If the map lacks the key, get returns null and unboxing throws, which is caught;
				// icon becomes 0 and the check below then picks the star icon.
				icon = resIds.get(STRINGS[39]);
			} catch (Exception e) {// resource not found
				icon = 0;
				JLogger.failure();
			}

			if (icon <= 0)
				icon = android.R.drawable.star_big_on;

			break;
		case 2:
			icon = android.R.drawable.star_big_on;
			break;
		case 3:
			icon = android.R.drawable.ic_menu_gallery;
			break;
		}
		return icon;
	}

	public static int getNotificationId(PushMessage pushMessage,
			int use_app_icon) {
		int id = 0;
		String id0 = pushMessage.messageId;
		String id1 = pushMessage.overrideMessageId;

		// A non-empty override id takes precedence, so an override replaces the notification shown
		// for the original id.
		String validId = StringUtil.isEmpty(id1) ? id0 : id1;

		id = parseNotificationId(validId, use_app_icon);
		return id;
	}

	/**
	 * Numeric seeds are used as is, so "42" gives 42 whatever the flag. Non-numeric seeds, or
	 * numbers beyond int range such as "3000000000", make Integer.valueOf throw and are hashed
	 * instead. The flag only shifts hashed ids: a checksum of 1000 gives 1000 with flag 0 and
	 * 13890152 with flag 1.
	 */
	private static int parseNotificationId(String notificationSeed,
			int use_default_icon) {
		int id = 0;
		if (TextUtils.isEmpty(notificationSeed)) {
			JLogger.debug();
			return 0;
		} else {
			try {
				id = Integer.valueOf(notificationSeed);
			} catch (Exception e) {
				JLogger.failure();

				// Non-numeric seeds are hashed into an id
				Adler32 ski = new Adler32();
				ski.update(notificationSeed.getBytes());
				int ret_cs = (int) ski.getValue();

				if (ret_cs < 0)
					ret_cs = Math.abs(ret_cs);

				// The sum can overflow into a negative int, so it is made positive again below.
				id = (ret_cs + 13889152 * use_default_icon);
				if (id < 0)
					id = Math.abs(id);

				return id;
			}
		}
		return id;
	}

	public static Notification buildNotification(Context context, int NID,
			Intent intent, PushMessage message, boolean use_app_icon,
			boolean is_broadcast) {
		// -1 marks "no icon resolved yet"; a failed app-icon lookup resets to it so getIcon
		// supplies one.
		int icon = -1;

		if (use_app_icon) {
			JLogger.debug();
			try {
				icon = context.getPackageManager()
						.getPackageInfo(context.getPackageName(),
								256).applicationInfo.icon;
			} catch (PackageManager.NameNotFoundException e) {
				icon = -1;
				JLogger.error();
			}
		}

		if (icon < 0)
			icon = getIcon(message.iconType);

		long when = System.currentTimeMillis();

		Notification notification = new Notification();
		notification.when = when;
		notification.icon = icon;
		notification.tickerText = message.contentText;
		notification.flags = toFlags(message.flagType);

		int defaults_necessary = 0;

		// defaultsType 0 enables all defaults, 1 sound, 2 vibrate, while 3 and any other value
		// give lights only.
		switch (message.defaultsType) {
		case 1:
			defaults_necessary = Notification.DEFAULT_SOUND;
			break;
		case 2:
			defaults_necessary = Notification.DEFAULT_VIBRATE;
			break;
		case 3:
			defaults_necessary = Notification.DEFAULT_LIGHTS;
			break;
		case 0:
			defaults_necessary = Notification.DEFAULT_ALL;
			break;
		default:
			defaults_necessary = Notification.DEFAULT_LIGHTS;
			break;
		}

		notification.defaults = defaults_necessary;

		// useSystemDefaults replaces the choice above with sound plus vibrate; during the silent
		// period the two assignments leave defaults at 0.
		if (message.useSystemDefaults) {
			notification.defaults = Notification.DEFAULT_SOUND
					| Notification.DEFAULT_VIBRATE;
			if (JsonPacker.isSilentPeriod(context)) {
				notification.defaults = Notification.DEFAULT_SOUND;
				notification.defaults = notification.defaults
						& ~Notification.DEFAULT_ALL;
			}
		}

		// The request code is the notification id and FLAG_UPDATE_CURRENT is used, so a later
		// notification with the same id updates the extras of the existing pending intent while
		// other ids keep their own.
		PendingIntent pending_intent = null;
		if (is_broadcast) {
			pending_intent = PendingIntent.getBroadcast(context, NID, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			pending_intent = PendingIntent.getActivity(context, NID, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		}

		// With an image path, the bitmap is shown through a RemoteViews layout whose image view
		// and layout ids are looked up in the app resources; if decoding fails, either id is
		// missing or not positive, or anything throws, the method returns null and the caller
		// shows nothing.
		if (!StringUtil.isEmpty(message.imagePath)) {
			try {
				Bitmap show_bitmap = BitmapFactory
						.decodeFile(message.imagePath);
				boolean show_flag = false;
				if (show_bitmap != null) {

					HashMap<String, Integer> resIds = getResourceIds(STRINGS[21],
							new String[] { STRINGS[20] });

					Integer imageview_id = resIds
							.get(STRINGS[20]);

					HashMap<String, Integer> resLayoutIds = getResourceIds(
							STRINGS[23], new String[] { STRINGS[22] });
					Integer layout_id = resLayoutIds
							.get(STRINGS[22]);

					if (imageview_id != null
							&& layout_id != null
							&& (imageview_id.intValue() > 0 && layout_id
									.intValue() > 0)) {

						RemoteViews rm = new RemoteViews(
								context.getPackageName(), layout_id);
						rm.setImageViewBitmap(imageview_id, show_bitmap);

						notification.contentView = rm;
						notification.contentIntent = pending_intent;
						show_flag = true;
					}

				}

				if (!show_flag) {
					JLogger.warn();
					notification = null;
				}

			} catch (Exception e) {
				JLogger.exception();
				notification = null;
			}

		} else {
			// Without an image, title and text go into the notification extras.
			notification.extras.putCharSequence(Notification.EXTRA_TITLE, message.contentTitle);
			notification.extras.putCharSequence(Notification.EXTRA_TEXT, message.contentText);
			notification.contentIntent = pending_intent;
		}

		return notification;
	}

	
	/**
	 * Loads the class named by the package name plus STRINGS[8], takes the first nested class
	 * whose name contains category and reads each named static int field into the map. Empty
	 * category or source throws NullPointerException. If no nested class matches, the map is
	 * empty; if a field is missing, the exception is logged and the map holds only entries read
	 * before it.
	 */
	public static HashMap<String, Integer> getResourceIds(String category,
			String[] source) {
		Context c = AppGlobals.context;
		if (StringUtil.isEmpty(category) || source == null || source.length == 0) {
			throw new NullPointerException(STRINGS[9]);
		}

		HashMap<String, Integer> map = new HashMap<String, Integer>();

		try {
			String packageName = c.getPackageName();
			String className = packageName + STRINGS[8];

			Class<?> cls = Class.forName(className);
			Class<?>[] rCls = cls.getDeclaredClasses();
			Field field = null;
			Integer value = null;

			int total = source.length;
			for (Class<?> rClass : rCls) {
				if (rClass.getName().contains(category)) {
					for (int i = 0; i < total; i++) {
						String item = source[i];
						field = rClass.getDeclaredField(item);
						// The field is static, so the object argument to getInt is ignored.
						value = field.getInt(item);
						map.put(item, value);
						value = null;
						field = null;
					}
					return map;
				}
			}

		} catch (Exception e) {
			JLogger.exception();
		}

		return map;
	}

	public static void cancelById(Context context, int NID) {
		new StringBuilder(STRINGS[1]).append(NID).toString();
		JLogger.debug();

		// A null context falls back to the application-wide context.
		if (context == null) {
			context = AppGlobals.context;
		}
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(STRINGS[0]);
		notificationManager.cancel(NID);
	}

	/**
	 * Leaves the service thread before handling the message.
	 */
	public static void dispatch(Context context, PushMessage message) {
		// Each message that arrives on the service thread gets its own new thread; on any other
		// thread handleMessage runs synchronously on the caller.
		if (Thread.currentThread().getId() == PushService.threadId) {
			JLogger.info();
			Thread t = new Thread(new DispatchTask(context, message));
			t.start();
		} else {
			handleMessage(context, message);
		}
	}

	public static void cancelMessage(Context context, PushMessage message,
			int use_app_icon) {
		new StringBuilder(STRINGS[40]).append(message.messageId).toString();
		JLogger.debug();

		if (context == null)
			context = AppGlobals.context;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(STRINGS[0]);

		// The id matches the shown notification only when use_app_icon equals the flag used when
		// it was derived (showNotification uses 0); numeric ids ignore the flag.
		int NID = getNotificationId(message, use_app_icon);

		notificationManager.cancel(NID);
	}

	public static void showNotification(final Context context,
			final PushMessage message, boolean use_app_icon,
			boolean is_broadcast) {
		JLogger.verbose();
		// Derived with flag 0, which cancelMessage with 0 and cancelByKey both reproduce.
		final int NID = getNotificationId(message, 0);

		// In this branch only InAppMessage instances are handled; other message types show nothing
		// here.
		if (message.useSystemDefaults && message.useBuilder) {

			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(STRINGS[0]);

			if (message instanceof InAppMessage) {

				String title = message.contentText;
				String description = message.contentTitle;
				String notification_url = message.notificationUrl;
				String appId = StringUtil.isEmpty(message.appPackage) ? context
						.getPackageName() : message.appPackage;

				// These extras go both into the notification's click intent and into the broadcast
				// sent afterwards.
				Map<String, String> extra_bundle = new HashMap<String, String>();

				extra_bundle.put(STRINGS[24], message.messageId);
				extra_bundle.put(STRINGS[32], message.messageId);
				extra_bundle.put(
						STRINGS[33], title);

				if (!TextUtils.isEmpty(description)) {
					extra_bundle.put(STRINGS[27],
							description);
				}

				if (!StringUtil.isEmpty(notification_url))
					extra_bundle.put(STRINGS[29],
							notification_url);

				if (!StringUtil.isEmpty(notification_url))
					extra_bundle.put(STRINGS[29],
							notification_url);

				// With an empty title only the broadcast is sent, with id 0, so putExtras adds no
				// id extra.
				if (StringUtil.isEmpty(title)) {// no title: only broadcast

					String category = "";
					sendPushBroadcast(context, extra_bundle, 0, category,
							appId, message);
				} else {

					NotificationBuilder notificationEngine = NotificationStyles
							.getBuilder(message.builderId);
					String category = notificationEngine.getBuilderId();

					// The do-while(false) lets the break skip notifying and broadcasting when the
					// builder returns null.
					do {
						Notification notification = notificationEngine
								.build(title, extra_bundle);

						if (notification == null || StringUtil.isEmpty(title)) {
							JLogger.info(STRINGS[17], STRINGS[36]);
							break;
						}

						Context c = context;
						Intent i = null;
						PendingIntent pendingIntent = null;

						// Non-rich messages click through a broadcast: to PushReceiver when that
						// component is declared, with a random UUID in the action so each pending
						// intent differs despite the shared request code 0, otherwise to an
						// implicit action limited by the app category. Rich messages open an
						// activity intent keyed by the notification id.
						if (!message.isRichPush()) {

							if (JsonPacker.hasComponent(c,
									PushReceiver.class.getCanonicalName())) {
								i = new Intent(new StringBuilder(STRINGS[37])
										.append(UUID.randomUUID().toString())
										.toString());
								i.setClass(c, PushReceiver.class);
								i.putExtra(STRINGS[35], "" + message.showType);
							} else {
								JLogger.info();
								i = new Intent(STRINGS[34]);
								i.addCategory(appId);
							}

							putExtras(i, extra_bundle, NID);
							i.putExtra(STRINGS[33], title);
							i.putExtra(
									STRINGS[31], appId);
							if (!StringUtil.isEmpty(category))
								i.putExtra(
										STRINGS[11],
										category);

							pendingIntent = PendingIntent.getBroadcast(c, 0, i,
									PendingIntent.FLAG_ONE_SHOT);

						} else {

							i = JsonPacker.buildOpenIntent(c, message, false);

							pendingIntent = PendingIntent.getActivity(c, NID, i,
									PendingIntent.FLAG_UPDATE_CURRENT);
						}

						notification.contentIntent = pendingIntent;

						boolean usingCustomizedStyle = NotificationStyles
								.isCustom(message.builderId);

						// Only built-in styles get their flags and defaults adjusted: showType 1
						// forces flagType 1, which toFlags turns into auto-cancel, and empty
						// defaults become sound plus vibrate.
						if (!usingCustomizedStyle) {
							if (1 == message.showType) {
								message.flagType = 1;
							}

							notification.flags = toFlags(message.flagType);

							if (notification.defaults == 0) {
								notification.defaults = Notification.DEFAULT_SOUND
										| Notification.DEFAULT_VIBRATE;
							}
						}

						// The silent period clears defaults for every style, including custom
						// ones.
						if (JsonPacker.isSilentPeriod(context)) {
							notification.defaults = 0;
						}

						notificationManager.notify(NID, notification);

						// Notification Flow Control
						if (!notificationIds.contains(NID)
								&& message.showType != 1) {
							notificationIds.offer(NID);
						}

						if (notificationIds.size() > ConfigUtil.getInt(context,
								STRINGS[28],
								Integer.MAX_VALUE)) {
							try {
								int notification_removed = notificationIds
										.poll();

								if (notification_removed != 0)
									notificationManager
											.cancel(notification_removed);

							} catch (Exception e) {
								JLogger.failure();
							}
						}

						// showType 1 notifications are shown but not reported; the broadcast that
						// follows still goes to the app receivers.
						if (1 != message.showType) {
							MessageDisplayer.report(message.messageId,
									1018,
									context);
						}

						// Notify Receiver

						sendPushBroadcast(context, extra_bundle, NID, category,
								appId, message);
					} while (false);
				}
			}
		} else {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(STRINGS[0]);

			Notification nf = null;

			// Messages with actions route the click through a broadcast carrying the whole
			// message, built with is_broadcast true; the others get an open intent.
			if (message.actions != null && message.actions.size() > 0) {
				Intent nfIntent = new Intent();
				nfIntent.putExtra(STRINGS[2], message);
				nfIntent.setAction(STRINGS[25]);
				nfIntent.addCategory(STRINGS[30]);
				nf = buildNotification(context, NID, nfIntent, message,
						use_app_icon, true);
			} else {
				Intent nfIntent = JsonPacker.buildOpenIntent(context, message,
						is_broadcast);
				nf = buildNotification(context, NID, nfIntent, message,
						use_app_icon, false);
			}
			if (message instanceof InAppMessage) {
				((InAppMessage) message).rawContent.length();
			}
			// A null notification comes from a failed image layout in buildNotification; nothing
			// is shown or reported then.
			if (nf == null) {
				JLogger.warn();
				return;
			}

			final Notification notification = nf;

			// When an icon URL is given and the app icon is not in use, this branch itself neither
			// notifies nor reports; the download callback receives the notification, its manager,
			// the id and the message.
			if (!use_app_icon && !TextUtils.isEmpty(message.iconUrl)) {
				final NotificationUpdater h = new NotificationUpdater(
						context.getMainLooper(), notification,
						notificationManager);

				final String ic = context.getFilesDir().getAbsolutePath()
						+ STRINGS[26];

				ImageCallback cb = new ImageCallback(h, NID, message);

				HttpUtil.downloadToFile(message.iconUrl, ic, cb);
			} else {
				// The report is sent before notify in this path.
				MessageDisplayer.report(message.messageId,
						1018, context);
				notificationManager.notify(NID, notification);
			}
		}
	}

	public static void cancelByKey(Context cx, String key) {
		new StringBuilder(STRINGS[4]).append(key).toString();
		JLogger.debug();

		if (cx == null) {
			cx = AppGlobals.context;
		}

		NotificationManager notificationManager = (NotificationManager) cx
				.getSystemService(STRINGS[0]);

		// Both flag values are cancelled because the same key may have produced either id; for
		// numeric keys both calls cancel the same id.
		notificationManager.cancel(parseNotificationId(key, 0));
		notificationManager.cancel(parseNotificationId(key, 1));
	}

	private static void sendPushBroadcast(Context context,
			Map<String, String> extra_bundle, final int NID,
			final String category, final String appId,
			final PushMessage message) {
		// Builds one broadcast for the app carrying the shared extras, the builder category when
		// present and, for rich in-app messages, the HTML path and local resource file paths.
		JLogger.verbose(STRINGS[17], STRINGS[13]);

		// Send Broadcast
		Intent intent = new Intent(STRINGS[10]);

		putExtras(intent, extra_bundle, NID);
		if (!StringUtil.isEmpty(category))
			intent.putExtra(STRINGS[11],
					category);

		if (message.isRichPush() && message instanceof InAppMessage) {
			InAppMessage innerMsg = (InAppMessage) message;

			// replaceFirst treats its first argument as a regular expression and removes only the
			// first match; the trimmed path is also written back into the message.
			if (innerMsg.htmlPath.startsWith(STRINGS[14])) {
				innerMsg.htmlPath = innerMsg.htmlPath.replaceFirst(STRINGS[14], "");
			}

			intent.putExtra(STRINGS[16], innerMsg.htmlPath);
			if (innerMsg.resourceFiles != null && innerMsg.resourceFiles.size() > 0) {
				StringBuilder localFiles = new StringBuilder();
				String dir = PathUtil.getMessageResourceDir(context, message.messageId);

				// Entries with the STRINGS[18] prefix are resolved by FileUtil; each entry is
				// prefixed with the message resource directory.
				for (String f : innerMsg.resourceFiles) {
					if (f.startsWith(STRINGS[18])) {
						f = FileUtil.resolvePath(f);
					}

					if (StringUtil.isEmpty(localFiles.toString())) {
						localFiles.append(dir).append(f);
					} else {
						localFiles.append("").append(dir).append(f);
					}
				}

				intent.putExtra(STRINGS[15],
						localFiles.toString());
			}
		}

		intent.addCategory(appId);
		// The category restricts delivery to the app, and the permission built from appId limits
		// receivers to those holding it.
		context.sendBroadcast(intent, appId + STRINGS[12]);
	}

	private static void putExtras(Intent intent,
			Map<String, String> extra_bundle, int NID) {
		for (String key : extra_bundle.keySet()) {
			intent.putExtra(key, extra_bundle.get(key));
		}

		// Id 0 means "no notification", so no id extra is added.
		if (NID != 0)
			intent.putExtra(STRINGS[7], NID);
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before comparing. The target must lie
	 * strictly below dir: dir itself fails, and so does "/a/msg2/f" against "/a/msg", because the
	 * separator is appended to the base.
	 */
	private static boolean isInsideDir(String dir, String filePath)
			throws IOException {
		String base = new File(dir).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		return target.startsWith(base + File.separator);
	}

	private static int toFlags(int advanced_mode) {
		// 0x00000001 equals Notification.FLAG_SHOW_LIGHTS, used for every mode except 1
		// (auto-cancel) and 2 (no-clear).
		int flag = 0x00000001;
		switch (advanced_mode) {
		case 1:
			flag = Notification.FLAG_AUTO_CANCEL;
			break;
		case 2:
			flag = Notification.FLAG_NO_CLEAR;
			break;
		default:
			break;
		}
		return flag;
	}

	public static void handleMessage(Context context, PushMessage pushMessage) {
		PushMessage realMessage = null;

		// Detail is loaded once; marking the loaded copy stops a repeated dispatch from reloading
		// it, and a failed load drops the message.
		if (!StringUtil.isEmpty(pushMessage.detailKey) && !pushMessage.detailLoaded) {
			PushMessage loaded = PushMessage.loadDetail(context,
					pushMessage);
			if (loaded == null) {
				JLogger.failure();
				return;
			}
			loaded.detailLoaded = true;
			realMessage = loaded;
		} else {
			realMessage = pushMessage;
		}

		if (realMessage != null) {
			// A file type of 0 or more sends the message down the file path, ending in a
			// broadcast; any negative type goes to notification display. A null download result
			// drops the message on either path.
			if (realMessage.fileType >= 0) {
				PushMessage fileReady = downloadFile(context, realMessage);

				if (fileReady != null) {
					Intent intent = new Intent();
					intent.setAction(STRINGS[3]);
					intent.putExtra(STRINGS[2], fileReady);
					context.sendBroadcast(intent);
				}
			} else {
				PushMessage realMessageWithImage = downloadImage(context,
						realMessage);
				if (realMessageWithImage != null) {
					showNotification(context, realMessageWithImage, false, false);
				}
			}
		}
	}

	private static PushMessage downloadImage(Context context, PushMessage notif) {
		// Returns at once without a URL or when the image is already saved, so handling a message
		// twice downloads only once.
		if (StringUtil.isEmpty(notif.imageUrl) || notif.imageDownloaded) {
			return notif;
		}

		JLogger.info();
		byte[] content = HttpUtil.download(
				notif.imageUrl, 5, 0x1388, 4);

		if (content != null) {
			try {
				int split = notif.imageUrl.lastIndexOf("");
				String name = notif.imageUrl.substring(split + 1);

				String dir = PathUtil.getMessageDir(context, notif.messageId);
				String filePath = dir + name;
				// A name resolving outside the message directory is refused and the message
				// dropped.
				if (!isInsideDir(dir, filePath)) {
					JLogger.failure();
					return null;
				}
				// Path and downloaded flag are set only after a successful save; any failure
				// returns null.
				if (FileUtil.save(filePath, content, context)) {
					notif.imagePath = filePath;
					notif.imageDownloaded = true;
					new StringBuilder(STRINGS[5]).append(filePath).toString();
					JLogger.verbose();
				} else {
					JLogger.failure();
					return null;
				}
			} catch (Exception e) {
				JLogger.error();
				return null;
			}
		} else {
			new StringBuilder(STRINGS[6]).append(notif.imageUrl).toString();
			JLogger.warn();
			return null;
		}
		return notif;
	}

	private static PushMessage downloadFile(Context context, PushMessage notif) {
		// No downloaded flag is kept here, so each call with a file URL downloads again; a message
		// without one passes through unchanged.
		if (StringUtil.isEmpty(notif.fileUrl)) {
			return notif;
		}

		JLogger.info();

		byte[] content = HttpUtil.download(notif.fileUrl, 5, 0x1388, 4);

		if (content != null) {
			try {
				int split = notif.fileUrl.lastIndexOf("");
				String name = notif.fileUrl.substring(split + 1);

				String dir = PathUtil.getMessageDir(context, notif.messageId);
				String filePath = dir + name;
				// Same directory check as for images before anything is written.
				if (!isInsideDir(dir, filePath)) {
					JLogger.failure();
					return null;
				}
				if (FileUtil.save(filePath, content, context)) {
					notif.filePath = filePath;
					new StringBuilder(STRINGS[5]).append(filePath).toString();
					JLogger.verbose();
				} else {
					JLogger.failure();
					return null;
				}
			} catch (Exception e) {
				JLogger.error();
				return null;
			}
		} else {
			new StringBuilder(STRINGS[19]).append(notif.filePath).toString();
			JLogger.warn();
			return null;
		}
		return notif;
	}

}
