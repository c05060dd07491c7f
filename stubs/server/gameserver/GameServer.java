// Stand-in for the game's own server, a one-file JDK program on localhost: form posts in, JSON out.
// Run: java stubs/server/gameserver/GameServer.java <port> <game> <game_auth> <minimum version>
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers form posts on the loopback address by path, keeping players and locations in memory
 * only. /update-extra gives FAIL on a wrong game or game_auth, SYSTEM_UPDATE when version is older
 * than the minimum (1.2 against 1.10 is older), GET_GAMEDATA for a known uuid, and otherwise
 * stores the form and gives SUCCESS. /game-data then answers that uuid's nickname with level 1.
 */
public final class GameServer
{
	// The login form of each registered uuid, and the last location form of each udid.
	public final Map<String, Map<String, String>> players = new ConcurrentHashMap<String, Map<String, String>>();
	public final Map<String, Map<String, String>> locations = new ConcurrentHashMap<String, Map<String, String>>();
	private final String game, auth, minimumVersion;
	private final HttpServer server;
	
	public GameServer(int port, String game, String auth, String minimumVersion) throws IOException
	{
		this.game = game;
		this.auth = auth;
		this.minimumVersion = minimumVersion;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.server.createContext("/", this::handle);
		this.server.start();
	}
	
	public int port()
	{
		return this.server.getAddress().getPort();
	}
	
	public void stop()
	{
		this.server.stop(0);
	}
	
	private void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> form = new HashMap<String, String>();
		
		for(String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
		{
			String[] nameValue = pair.split("=", 2);
			if(nameValue.length == 2) form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
		}
		
		boolean ownGame = this.game.equals(form.get("game"));
		boolean authorized = ownGame && this.auth.equals(form.get("game_auth"));
		String uuid = form.get("uuid");
		String body = "{}";
		int code = 200;
		
		switch(exchange.getRequestURI().getPath())
		{
		case "/update-extra":
			if(!authorized) body = status("FAIL");
			else if(older(form.get("version"), this.minimumVersion)) body = status("SYSTEM_UPDATE");
			else if(this.players.containsKey(uuid)) body = status("GET_GAMEDATA");
			else
			{
				this.players.put(uuid, form);
				body = status("SUCCESS");
			}
			break;
		case "/game-data":
			if(authorized && this.players.containsKey(uuid)) body = "{\"nickname\":" + quote(this.players.get(uuid).getOrDefault("nickname", "")) + ",\"level\":1}";
			else code = 404;
			break;
		case "/location":
			if(authorized) this.locations.put(form.get("udid"), form);
			else code = 403;
			break;
		case "/remove-user":
			if(!ownGame || !form.containsKey("udid")) code = 403;
			break;
		default:
			code = 404;
		}
		
		byte[] reply = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}
	
	private static String status(String status)
	{
		return "{\"status\":\"" + status + "\"}";
	}
	
	private static String quote(String text)
	{
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
	
	// Compares dotted version numbers part by part.
	static boolean older(String version, String minimum)
	{
		String[] a = String.valueOf(version).split("\\."), b = minimum.split("\\.");
		
		for(int i = 0; i < Math.max(a.length, b.length); i++)
		{
			int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if(x != y) return x < y;
		}
		
		return false;
	}
	
	public static void main(String[] args) throws IOException
	{
		new GameServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
		System.out.println("Game server on localhost:" + args[0]);
	}
}
