// Stand-in for the studio's in-house ad server: a small HTTP server on a loopback port that serves
// the files of one folder by the last part of the asked path (GooglePlayURL.txt, googleplayurl2.txt,
// ads.jpg, ads2.jpg) and prints each request. It becomes the JVM's HTTP proxy, so the game's own
// addresses reach it unchanged.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AdServer {
	private final HttpServer server;

	private AdServer(HttpServer server) {
		this.server = server;
	}

	public static AdServer start(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
			boolean found = file.isFile();
			System.out.println("ad server: " + exchange.getRequestURI() + (found ? " 200" : " 404"));
			byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return new AdServer(server);
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
