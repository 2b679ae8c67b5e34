// Backend stand-in (stands in for the app's PHP backend on api.*.example, Baidu's geocoder, the
// sticker-zip host, the image hosts and the share pages): one in-process HTTP server on
// 127.0.0.1:80, reached through the test JVM's -Djdk.net.hosts.file=stubs/backend/hosts.
// This file: start/reset, request parsing (query, form, multipart), routing, images and zips.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
	static final Object LOCK = new Object();
	private static final AtomicInteger BUSY = new AtomicInteger();
	static Store db;
	private static HttpServer server;

	static {
		Accounts.register(ROUTES);
		Social.register(ROUTES);
		Diaries.register(ROUTES);
		Discover.register(ROUTES);
		Shop.register(ROUTES);
	}

	/**
	 * Robolectric loads test classes once per sandbox: every copy of this class hands the calls of
	 * its API to the copy of the system class loader, which owns the server and the state.
	 */
	private static final Class<?> HOME = home();

	private Backend() {
	}

	private static Class<?> home() {
		try {
			return Class.forName(Backend.class.getName(), true, ClassLoader.getSystemClassLoader());
		} catch (ClassNotFoundException e) {
			return Backend.class;
		}
	}

	private static Object atHome(String method, String... args) {
		try {
			Class<?>[] types = new Class<?>[args.length];
			Arrays.fill(types, String.class);
			return HOME.getMethod(method, types).invoke(null, (Object[]) args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts the server on 127.0.0.1:80 once (later calls do nothing); its threads are daemons. */
	public static synchronized void start() {
		if (HOME != Backend.class) {
			atHome("start");
			return;
		}
		if (server != null) return;
		reset();
		try {
			server = HttpServer.create(new InetSocketAddress(address(), 80), 50);
			server.createContext("/", Backend::serve);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "backend");
				t.setDaemon(true);
				return t;
			}));
			// The dispatcher thread inherits daemon status from the thread that starts the server.
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
		} catch (Exception e) {
			server = null;
			throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:80", e);
		}
		startHttps();
	}

	/**
	 * Weibo's API is HTTPS: a server on 127.0.0.1:443 with a key made by the JDK's keytool for
	 * api.weibo.com, and that key store made this JVM's trust store (javax.net.ssl.trustStore), so
	 * the app's client accepts it. Without keytool or port 443 only the Weibo friends call fails.
	 */
	private static void startHttps() {
		try {
			Path ks = Files.createTempDirectory("backend-tls").resolve("weibo.p12");
			String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
			Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "weibo", "-keyalg", "RSA", "-keysize", "2048",
					"-dname", "CN=api.weibo.com", "-ext", "SAN=dns:api.weibo.com", "-validity", "3650", "-storetype", "PKCS12",
					"-keystore", ks.toString(), "-storepass", "changeit").redirectErrorStream(true).start();
			p.getInputStream().readAllBytes();
			if (p.waitFor() != 0) throw new IOException("keytool failed");
			KeyStore store = KeyStore.getInstance("PKCS12");
			try (InputStream in = Files.newInputStream(ks)) {
				store.load(in, "changeit".toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, "changeit".toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			ssl.createSSLEngine();    // initialises the provider now, before the test runtime may add another
			HttpsServer https = HttpsServer.create(new InetSocketAddress(address(), 443), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
				@Override
				public void configure(HttpsParameters params) {
					params.setProtocols(new String[] {"TLSv1.2"});    // the JDK server stalls with some TLS 1.3 clients
				}
			});
			https.createContext("/", Backend::serve);
			https.setExecutor(server.getExecutor());
			Thread starter = new Thread(https::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			System.setProperty("javax.net.ssl.trustStore", ks.toString());
			System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
			System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		} catch (Exception e) {
			System.err.println("backend stand-in: no HTTPS for api.weibo.com: " + e);
		}
	}

	/** 127.0.0.1, or the loopback address named by -Dbackend.address (with a hosts file to match). */
	private static InetAddress address() throws IOException {
		return InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1"));
	}

	/** Fresh state from stubs/backend/seed.json (or the file named by -Dbackend.seed). */
	public static void reset() {
		if (HOME != Backend.class) {
			atHome("reset");
			return;
		}
		Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
		try {
			Store s = Store.load(seed);
			synchronized (LOCK) {
				db = s;
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot load the seed " + seed.toAbsolutePath(), e);
		}
	}

	/** The seeded or registered user with this mobile, as {id, name, mobile, ...}, or null. */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> userByMobile(String mobile) {
		if (HOME != Backend.class) return (Map<String, Object>) atHome("userByMobile", mobile);
		synchronized (LOCK) {
			Store.User u = db.byMobile(mobile);
			return u == null ? null : Store.userMap(u);
		}
	}

	/** The last SMS code sent to this mobile (mobile_get_verify_code), or null. */
	public static String smsCode(String mobile) {
		if (HOME != Backend.class) return (String) atHome("smsCode", mobile);
		synchronized (LOCK) {
			return db.codes.get(mobile);
		}
	}

	/** The push token the stand-in holds for a user ("" once logged out), or null for no such user. */
	public static String deviceToken(String userId) {
		if (HOME != Backend.class) return (String) atHome("deviceToken", userId);
		synchronized (LOCK) {
			Store.User u = db.user(userId);
			return u == null ? null : u.device_token;
		}
	}

	/** One table of the state (a list field of Store, e.g. "carts", "addresses") as JSON, for tests to check. */
	public static String rows(String table) {
		if (HOME != Backend.class) return (String) atHome("rows", table);
		synchronized (LOCK) {
			try {
				return GSON.toJson(Store.class.getDeclaredField(table).get(db));
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(table, e);
			}
		}
	}

	/** Runs the stand-in alone until the process is killed. */
	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("backend stand-in listening on 127.0.0.1:80");
		Thread.currentThread().join();
	}

	// ---- one request ----

	/** A request: host, path, endpoint name (last path segment without ".php"), params and files. */
	static final class Req {
		final String host, path, name;
		final Map<String, String> params = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();

		Req(HttpExchange ex) throws IOException {
			String h = ex.getRequestHeaders().getFirst("Host");
			host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
			path = decode(ex.getRequestURI().getRawPath());
			String last = path.substring(path.lastIndexOf('/') + 1);
			name = last.endsWith(".php") ? last.substring(0, last.length() - 4) : last;
			form(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
			if (type != null && type.startsWith("multipart/") && b.find()) multipart(body, b.group(1));
			else if (body.length > 0) form(new String(body, StandardCharsets.ISO_8859_1));
		}

		String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v.trim();
		}

		int i(String key) {
			return (int) Store.num(p(key));
		}

		private void form(String raw) {
			if (raw == null) return;
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
			}
		}

		private void multipart(byte[] body, String boundary) {
			byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, dash, 0);
			while (at >= 0) {
				int start = at + dash.length;
				if (start + 1 >= body.length || body[start] == '-') break;
				start += 2;
				int next = indexOf(body, dash, start);
				int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (next < 0 || headEnd < 0 || headEnd > next) break;
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
				Matcher charset = Pattern.compile("charset=([\\w-]+)").matcher(head);
				if (name.find()) {
					if (head.contains("filename=")) files.put(name.group(1), content);
					else params.put(name.group(1), new String(content, charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8));
				}
				at = next;
			}
		}
	}

	/** Percent-decoding of UTF-8 (with '+' as space); a bad escape stays as it is. */
	static String decode(String s) {
		byte[] in = s.getBytes(StandardCharsets.ISO_8859_1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < in.length; i++) {
			if (in[i] == '+') out.write(' ');
			else if (in[i] == '%' && i + 2 < in.length && Character.digit(in[i + 1], 16) >= 0 && Character.digit(in[i + 2], 16) >= 0) {
				out.write(Character.digit(in[i + 1], 16) * 16 + Character.digit(in[i + 2], 16));
				i += 2;
			} else out.write(in[i]);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** A reply that is not JSON. */
	record Raw(int code, String type, byte[] body) {
	}

	private static void serve(HttpExchange ex) throws IOException {
		BUSY.incrementAndGet();
		try {
			answer(ex);
		} finally {
			BUSY.decrementAndGet();
		}
	}

	/** Whether no request is being answered now. */
	public static boolean idle() {
		if (HOME != Backend.class) return (Boolean) atHome("idle");
		return BUSY.get() == 0;
	}

	private static void answer(HttpExchange ex) throws IOException {
		Raw out;
		try {
			Req q = new Req(ex);
			Object r;
			synchronized (LOCK) {
				r = route(q);
			}
			out = r instanceof Raw ? (Raw) r : new Raw(200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", out.type());
		ex.sendResponseHeaders(out.code(), out.body().length == 0 ? -1 : out.body().length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out.body());
		}
	}

	/** Endpoints by name on every host; the sticker host serves zips, share pages a page, the rest images. */
	private static Object route(Req q) throws IOException {
		if (q.host.equals("api.sticker-host.example")) return stickerZip(q.path);
		Function<Req, Object> h = ROUTES.get(q.name);
		if (h != null) return h.apply(q);
		if (q.path.contains("/api_v340/")) return new Raw(404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
		if (q.host.startsWith("www.")) {
			String page = "<html><head><meta charset=\"utf-8\"><title>" + q.host + "</title></head><body><p>" + q.host + q.path + "</p></body></html>";
			return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
		}
		return image(q.path);
	}

	// ---- images and sticker zips ----

	/** Upload keys have no suffix; image URLs add ".jpg", ".png" or "_f.png" to the key. */
	static String putUpload(String prefix, byte[] data) {
		String key = "upload/" + prefix + "_" + db.id();
		db.uploads.put(key, data);
		return key;
	}

	private static Raw image(String path) throws IOException {
		String key = path.replaceFirst("^/+", "").replaceFirst("(_f)?\\.(jpg|jpeg|png)$", "");
		byte[] up = db.uploads.get(key);
		if (up != null) {
			boolean png = up.length > 3 && up[1] == 'P' && up[2] == 'N' && up[3] == 'G';
			return new Raw(200, png ? "image/png" : "image/jpeg", up);
		}
		return new Raw(200, "image/png", png(64, key.hashCode()));
	}

	/** A plain square picture of one colour with a white disc (no AWT toolkit needed). */
	static byte[] png(int size, int seed) throws IOException {
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < size; x++)
			for (int y = 0; y < size; y++)
				img.setRGB(x, y, Math.hypot(x - size / 2.0, y - size / 2.0) < size / 4.0 ? 0xffffff : 0x606060 | (seed & 0x9f9f9f));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** .../stickers/<pack>/<pack>.zip: <pack>/icon.png, <pack>/<group>/thumb/<s>.png, <pack>/<group>/origin/<s>.png. */
	private static Raw stickerZip(String path) throws IOException {
		String[] parts = path.split("/");
		String name = parts.length < 2 ? "" : parts[parts.length - 2];
		Store.Pack pack = Store.first(db.packs, p -> p.name.equals(name));
		if (pack == null || !path.endsWith(".zip")) return new Raw(404, "text/plain", "no such pack".getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8)) {
			zip.putNextEntry(new ZipEntry(name + "/icon.png"));
			zip.write(png(48, name.hashCode()));
			for (Map.Entry<String, List<String>> group : pack.groups.entrySet()) {
				for (String s : group.getValue()) {
					zip.putNextEntry(new ZipEntry(name + "/" + group.getKey() + "/thumb/" + s + ".png"));
					zip.write(png(48, s.hashCode()));
					zip.putNextEntry(new ZipEntry(name + "/" + group.getKey() + "/origin/" + s + ".png"));
					zip.write(png(160, s.hashCode()));
				}
			}
		}
		return new Raw(200, "application/zip", bytes.toByteArray());
	}

	// ---- helpers for the handlers ----

	/** An ordered JSON object from key, value pairs. */
	static Map<String, Object> m(Object... kv) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
		return out;
	}

	static Map<String, Object> ok(Object... kv) {
		Map<String, Object> out = m("status", 1, "message", "");
		out.putAll(m(kv));
		return out;
	}

	static Map<String, Object> fail(String message) {
		return m("status", 0, "message", message);
	}

	/** The items after the one whose key is endId ("0" or "" = from the start), at most size of them. */
	static <T> List<T> page(List<T> all, String endId, int size, Function<T, String> key) {
		int from = 0;
		if (!endId.isEmpty() && !endId.equals("0")) {
			from = all.size();
			for (int i = 0; i < all.size(); i++) if (key.apply(all.get(i)).equals(endId)) { from = i + 1; break; }
		}
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static String md5(String s) {
		try {
			StringBuilder out = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
