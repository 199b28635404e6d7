// Stand-in for the statistics server that receives A5UserRecord's records. It takes each POST,
// decodes its form field "data", prints the record on a line of its own and answers "ok".
// Start: java stubs/statserver/StatServer.java [port]; 8180 by default, as in userrecord.ini.
package statserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.LinkedBlockingQueue;

public class StatServer implements HttpHandler {
	public final LinkedBlockingQueue<String> records = new LinkedBlockingQueue<String>();

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8180, new StatServer());
	}

	public static HttpServer start(int port, StatServer handler) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", handler);
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws java.io.IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		for (String field : body.split("&")) {
			if (field.startsWith("data=")) {
				String record = URLDecoder.decode(field.substring(5), "UTF-8");
				System.out.println(record);
				records.add(record);
			}
		}
		byte[] answer = "ok".getBytes("UTF-8");
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}
}
