// Stand-in for the BulkSMS HTTP gateway.
package bulksms;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class Gateway {

	public static final List<String> OUTBOX = new ArrayList<String>();

	public static HttpServer start(int port, String username, String password) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1").split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], URLDecoder.decode(kv[1], "ISO-8859-1"));
			}
			String reply;
			if (!username.equals(form.get("username")) || !password.equals(form.get("password")))
				reply = "23|invalid credentials|";
			else if (!String.valueOf(form.get("msisdn")).matches("[0-9]+"))
				reply = "24|invalid msisdn|";
			else {
				String line = form.get("msisdn") + ": " + form.get("message");
				// Unlike the real gateway, no SMS goes out: the message is only stored and
				// printed, and its batch id is the outbox size.
				OUTBOX.add(line);
				System.out.println(line);
				reply = "0|IN_PROGRESS|" + OUTBOX.size();
			}
			exchange.sendResponseHeaders(200, reply.length());
			exchange.getResponseBody().write(reply.getBytes("ISO-8859-1"));
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1], args[2]);
	}
}
