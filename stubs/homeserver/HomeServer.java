/*
 * Stand-in for the home server, which can't be had here: a small HTTPS server answering
 * POST /selectusr.php (form fields usr and pass) from the user data in users.txt beside it.
 * It answers "1" when there is no such user, "0" when the password is wrong, "2" when the user
 * has no plug, else a JSON array with one object a plug of that user.
 * Its key and certificate come from the keystore that javax.net.ssl.keyStore names (see README).
 * Run from the project root: java stubs/homeserver/HomeServer.java [port] (443 by default).
 */
package homeserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class HomeServer {

	public static HttpsServer start(int port, Path users) throws Exception {
		Map<String, List<String>> userData = new HashMap<>();	// user -> password, then plugs
		for (String line : Files.readAllLines(users)) {
			if (!line.isBlank()) {
				List<String> fields = Arrays.asList(line.trim().split("\\s+"));
				userData.put(fields.get(0), fields.subList(1, fields.size()));
			}
		}
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/selectusr.php", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.ISO_8859_1),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.ISO_8859_1) : "");
			}
			byte[] body = answer(userData.get(form.get("usr")), form.get("pass")).getBytes(StandardCharsets.ISO_8859_1);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static String answer(List<String> passwordAndPlugs, String password) {
		if (passwordAndPlugs == null) {
			return "1";
		}
		if (!passwordAndPlugs.get(0).equals(password)) {
			return "0";
		}
		if (passwordAndPlugs.size() == 1) {
			return "2";
		}
		StringBuilder json = new StringBuilder("[");
		for (String plug : passwordAndPlugs.subList(1, passwordAndPlugs.size())) {
			json.append(json.length() > 1 ? "," : "").append("{\"plug\":\"").append(plug).append("\"}");
		}
		return json.append("]").toString();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
		start(port, Path.of("stubs/homeserver/users.txt"));
		System.out.println("home server stand-in on 127.0.0.1:" + port);
	}
}
