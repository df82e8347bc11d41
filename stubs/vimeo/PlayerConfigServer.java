// Stand-in for Vimeo's player-config server, which can't be had here. It serves
// https://player.vimeo.com/video/<id>/config on 127.0.0.1:443 (the hosts file beside it maps the name there)
// from the catalogue it holds, with a self-signed certificate (player.p12, read from the project root) that it makes the default for
// HttpsURLConnection in this JVM. An id it doesn't hold gets 404.
package vimeo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class PlayerConfigServer {
	/** Video id to its renditions, each {width, height}. */
	public static final Map<String, int[][]> CATALOGUE = new LinkedHashMap<String, int[][]>();
	static {
		CATALOGUE.put("76979871", new int[][] { { 640, 360 }, { 1280, 720 }, { 1920, 1080 } });
		CATALOGUE.put("22439234", new int[][] { { 480, 270 }, { 960, 540 } });
	}
	private static final Pattern PATH = Pattern.compile("/video/([0-9]+)/config");

	private final HttpsServer server;

	public PlayerConfigServer() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream("stubs/vimeo/player.p12");
		keyStore.load(in, password);
		in.close();
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(keyStore);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/video/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
				String body = matcher.matches() ? config(matcher.group(1)) : null;
				byte[] bytes = (body != null ? body : "{\"message\":\"not found\"}").getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
	}

	/** The player config of a catalogued id, or null. */
	static String config(String id) {
		int[][] renditions = CATALOGUE.get(id);
		if (renditions == null) return null;
		StringBuilder progressive = new StringBuilder();
		for (int[] size : renditions) {
			if (progressive.length() > 0) progressive.append(',');
			progressive.append("{\"width\":").append(size[0]).append(",\"height\":").append(size[1])
					.append(",\"quality\":\"").append(size[1]).append("p\",\"url\":\"https://player.vimeo.com/play/")
					.append(id).append('/').append(size[1]).append("p.mp4\"}");
		}
		return "{\"video\":{\"id\":" + id + "},\"request\":{\"files\":{\"progressive\":[" + progressive + "]}}}";
	}

	public void stop() {
		server.stop(0);
	}
}
