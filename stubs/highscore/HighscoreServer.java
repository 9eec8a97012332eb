// Plain stand-in for the game's highscore server, which is not rebuilt. It keeps the entries in
// memory: POST /ballattack stores one entry sent as JSON; GET /ballattack answers every entry,
// highest score first, each as a JSON object followed by " ,". Start it with a port (see README).
package highscore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;

public class HighscoreServer {

	private final HttpServer mServer;
	private final ArrayList<JsonObject> mEntries = new ArrayList<JsonObject>();

	public HighscoreServer(int pPort) throws IOException {
		this.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
		this.mServer.createContext("/ballattack", this::handle);
		this.mServer.start();
	}

	public int getPort() {
		return this.mServer.getAddress().getPort();
	}

	public void stop() {
		this.mServer.stop(0);
	}

	private synchronized void handle(HttpExchange pExchange) throws IOException {
		StringBuilder body = new StringBuilder();
		int status = 200;
		if ("POST".equals(pExchange.getRequestMethod())) {
			try {
				JsonObject entry = JsonParser.parseString(new String(pExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
				entry.get("score").getAsLong();
				this.mEntries.add(entry);
			} catch (RuntimeException e) {
				status = 400;
			}
		} else {
			this.mEntries.sort(Comparator.comparingLong((JsonObject pEntry) -> pEntry.get("score").getAsLong()).reversed());
			for (JsonObject entry : this.mEntries) {
				body.append(entry).append(" ,");
			}
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		pExchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = pExchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] pArguments) throws IOException {
		System.out.println("Highscore stand-in on 127.0.0.1:" + new HighscoreServer(Integer.parseInt(pArguments[0])).getPort());
	}
}
