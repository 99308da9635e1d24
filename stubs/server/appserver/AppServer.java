/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 that keeps
 * its state in memory, loaded at start from stubs/server/data.json, and answers every path the app
 * requests with the JSON that the app's own parsers read.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {
	/** The port of the app's server setting, server_url in src/main/res/values/strings.xml. */
	public static final int PORT = settingPort();

	/** One endpoint: computes the reply from the request's parameters and the state. */
	public interface Endpoint {
		JSONObject handle(Map<String, String> params) throws Exception;
	}

	/** One HTML page: computes its text from the request's parameters and the state. */
	public interface Page {
		String handle(Map<String, String> params) throws Exception;
	}

	private static AppServer running;

	public final JSONObject data;
	/** The request lines served, as a server's access log keeps them. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private final Map<String, Page> pages = new HashMap<String, Page>();
	private final HttpServer http;

	private AppServer(File dataFile) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
		ContentEndpoints.register(this);
		ContentPageEndpoints.register(this);
		AccountEndpoints.register(this);
		OrderEndpoints.register(this);
		ShopEndpoints.register(this);
		ListEndpoints.register(this);
		FormEndpoints.register(this);
		CenterEndpoints.register(this);
		CouponEndpoints.register(this);
		MessageEndpoints.register(this);
		AroundEndpoints.register(this);
		ModuleEndpoints.register(this);
		ShellEndpoints.register(this);
		WebEndpoints.register(this);
		CartEndpoints.register(this);
		PayEndpoints.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		http.start();
	}

	/** Starts the server with fresh state from the data file, stopping one already running. */
	public static synchronized AppServer start() throws Exception {
		stop();
		running = new AppServer(new File("stubs/server/data.json"));
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			running = null;
		}
	}

	public void register(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	public void registerPage(String path, Page page) {
		pages.put(path, page);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
		if ("POST".equals(exchange.getRequestMethod())) {
			query = query + "&" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		}
		byte[] body;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			if (path.startsWith("/images/")) {
				File file = new File("stubs/server" + path.replace("..", ""));
				body = Files.readAllBytes(file.toPath());
				type = "image/png";
			} else {
				int dot = path.lastIndexOf('.');
				Endpoint endpoint = endpoints.get(dot > 0 ? path.substring(0, dot) : path);
				Page page = pages.get(dot > 0 ? path.substring(0, dot) : path);
				if (page != null) {
					synchronized (this) {
						body = page.handle(params(query)).getBytes("UTF-8");
					}
					type = "text/html; charset=utf-8";
				} else if (endpoint == null) {
					code = 404;
					body = status(false, "No such path: " + path).toString().getBytes("UTF-8");
				} else {
					synchronized (this) {
						body = endpoint.handle(params(query))
								.toString().getBytes("UTF-8");
					}
				}
			}
		} catch (Exception e) {
			code = 500;
			body = status(false, String.valueOf(e.getMessage())).toString().getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static int settingPort() {
		try {
			String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()), "UTF-8");
			Matcher m = Pattern.compile("name=\"server_url\">http://127\\.0\\.0\\.1:(\\d+)").matcher(strings);
			return m.find() ? Integer.parseInt(m.group(1)) : 8765;
		} catch (IOException e) {
			return 8765;
		}
	}

	static Map<String, String> params(String query) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	/** A reply carrying only the status object that every reply carries. */
	public static JSONObject status(boolean success, String message) {
		JSONObject reply = new JSONObject();
		try {
			reply.put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return reply;
	}

	/** The page of `all` that the request's CurrentPage and PageSize name. */
	public static JSONArray page(JSONArray all, Map<String, String> params, int defaultSize) {
		int current = Math.max(1, intParam(params, "CurrentPage", 1));
		int size = Math.max(1, intParam(params, "PageSize", defaultSize));
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < all.length() && i < current * size; i++) {
			page.put(all.opt(i));
		}
		return page;
	}

	public static int intParam(Map<String, String> params, String name, int fallback) {
		try {
			return Integer.parseInt(params.get(name));
		} catch (Exception e) {
			return fallback;
		}
	}
}
