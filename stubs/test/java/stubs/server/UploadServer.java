/*
 * Stands in for the upload servlet (emailServer/servlet/UploadFile) that WriteToPCTask's HTTP
 * upload posts to, for runs and tests: an HTTP server on 127.0.0.1 and a free port. WriteToPCTask
 * POSTs each file's bytes as the raw request body to the "URL" preference followed by the file
 * name (the default ends in "?fileName="); the server stores the body in its folder under the
 * name given by the query's fileName and answers 200, which WriteToPCTask takes as success. A
 * request without a plain file name gets 400, and one to another path 404, as a servlet
 * container answers a wrong address.
 *
 * Use: UploadServer server = UploadServer.start(folder);
 *      SharedPreferencesHelper.putString(context, "URL", server.getUrl());
 *      ... new File(folder, name), server.getReceivedNames() ...
 *      server.stop();
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class UploadServer {

	private final HttpServer server;
	private final File folder;
	private final List<String> receivedNames = new ArrayList<String>();

	private UploadServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/emailServer/servlet/UploadFile", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
	}

	/** Starts a server on 127.0.0.1 and a free port that stores what it gets in folder. */
	public static UploadServer start(File folder) throws IOException {
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("cannot make " + folder);
		}
		UploadServer uploadServer = new UploadServer(folder);
		uploadServer.server.start();
		return uploadServer;
	}

	/** The value for WriteToPCTask's "URL" preference: the file name is appended to it. */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/emailServer/servlet/UploadFile?fileName=";
	}

	public File getFolder() {
		return folder;
	}

	/** The file names stored so far, oldest first. */
	public List<String> getReceivedNames() {
		synchronized (receivedNames) {
			return new ArrayList<String>(receivedNames);
		}
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		byte[] body = FeedbackServer.readAll(exchange.getRequestBody());
		String fileName = fileName(exchange.getRequestURI().getRawQuery());
		int status;
		String reply;
		if (!"POST".equals(exchange.getRequestMethod())) {
			status = 405;
			reply = "POST a file";
		} else if (fileName == null || fileName.isEmpty() || fileName.contains("/") || fileName.contains("\\")
				|| fileName.equals(".") || fileName.equals("..")) {
			status = 400;
			reply = "no plain fileName in the query";
		} else {
			FileOutputStream out = new FileOutputStream(new File(folder, fileName));
			try {
				out.write(body);
			} finally {
				out.close();
			}
			synchronized (receivedNames) {
				receivedNames.add(fileName);
			}
			status = 200;
			reply = "stored " + fileName;
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain;charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The decoded value of fileName in a raw query, or null when it has none. */
	private static String fileName(String rawQuery) throws IOException {
		if (rawQuery == null) {
			return null;
		}
		for (String pair : rawQuery.split("&")) {
			if (pair.startsWith("fileName=")) {
				return URLDecoder.decode(pair.substring("fileName=".length()), "UTF-8");
			}
		}
		return null;
	}
}
