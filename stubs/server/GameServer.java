/*
 * Stand-in for the game server that takes the game's reports (get_json.php). The real server is
 * not rebuilt here: this one reads each report, gives a client that has no sn yet ("0") a new
 * one, keeps the sn of one that has, and answers as ExploerDataFeedBackSuccess expects.
 * Start: java stubs/server/GameServer.java [port], on 127.0.0.1, port 8089 unless given.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		AtomicInteger lastSn = new AtomicInteger(1000);
		Pattern clientSn = Pattern.compile("\"clientsn\":\"([^\"]*)\"");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/get_json.php", exchange -> {
			String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Matcher m = clientSn.matcher(report);
			String sn = m.find() && !m.group(1).equals("0") ? m.group(1) : String.valueOf(lastSn.incrementAndGet());
			System.out.println("report " + report + " from client " + sn);
			byte[] answer = ("{\"type\":\"data_received_success\",\"customsn\":\"" + sn + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.out.println("game server stand-in on 127.0.0.1:" + port);
	}
}
