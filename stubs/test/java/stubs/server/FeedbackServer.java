/*
 * Stands in for the feedback web service (emailServer/emailService) that CallFeedBackWebService
 * calls, for runs and tests: a SOAP 1.1 service on 127.0.0.1 and a free port. Its operation
 * doEmailforAndroid stores the message it got (subject, content, contact, version) in
 * getReceived() and answers result 0; any other call gets a SOAP fault.
 *
 * Use: FeedbackServer server = FeedbackServer.start();
 *      System.setProperty("feedback.url", server.getUrl());
 *      ... server.getReceived() ...
 *      server.stop();
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class FeedbackServer {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** One feedback message the service got. */
	public static class Message {
		public final String subject;
		public final String content;
		public final String contact;
		public final String version;

		Message(String subject, String content, String contact, String version) {
			this.subject = subject;
			this.content = content;
			this.contact = contact;
			this.version = version;
		}

		@Override
		public String toString() {
			return "Message[subject=" + subject + ", content=" + content + ", contact=" + contact + ", version="
					+ version + "]";
		}
	}

	private final HttpServer server;
	private final List<Message> received = new ArrayList<Message>();

	private FeedbackServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
	}

	/** Starts a service on 127.0.0.1 and a free port. */
	public static FeedbackServer start() throws IOException {
		FeedbackServer feedbackServer = new FeedbackServer();
		feedbackServer.server.start();
		return feedbackServer;
	}

	/** The address to give CallFeedBackWebService (system property "feedback.url"). */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/emailServer/emailService?";
	}

	/** The messages got so far, oldest first. */
	public List<Message> getReceived() {
		synchronized (received) {
			return new ArrayList<Message>(received);
		}
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		byte[] request = readAll(exchange.getRequestBody());
		int status;
		String reply;
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				throw new IllegalArgumentException("a SOAP call is a POST, not " + exchange.getRequestMethod());
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request));
			Element envelope = document.getDocumentElement();
			if (!ENV.equals(envelope.getNamespaceURI()) || !"Envelope".equals(envelope.getLocalName())) {
				throw new IllegalArgumentException("not a SOAP 1.1 envelope");
			}
			Element body = child(envelope, ENV, "Body");
			Element call = body == null ? null : firstElement(body);
			if (call == null || !"doEmailforAndroid".equals(call.getLocalName())) {
				throw new IllegalArgumentException("unknown operation "
						+ (call == null ? "(none)" : call.getLocalName()));
			}
			Message message = new Message(text(call, "subject"), text(call, "content"), text(call, "contact"),
					text(call, "version"));
			synchronized (received) {
				received.add(message);
			}
			String namespace = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
			status = 200;
			reply = "<S:Envelope xmlns:S=\"" + ENV + "\"><S:Body>"
					+ "<ns2:doEmailforAndroidResponse xmlns:ns2=\"" + escape(namespace) + "\">"
					+ "<result>0</result></ns2:doEmailforAndroidResponse></S:Body></S:Envelope>";
		} catch (Exception e) {
			status = 500;
			reply = "<S:Envelope xmlns:S=\"" + ENV + "\"><S:Body><S:Fault>"
					+ "<faultcode>S:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></S:Fault></S:Body></S:Envelope>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The text of call's child element name, "" when empty, null when there is no such child. */
	private static String text(Element call, String name) {
		Element element = child(call, null, name);
		return element == null ? null : element.getTextContent();
	}

	private static Element child(Element parent, String namespace, String localName) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && localName.equals(node.getLocalName())
					&& (namespace == null || namespace.equals(node.getNamespaceURI()))) {
				return (Element) node;
			}
		}
		return null;
	}

	private static Element firstElement(Element parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				return (Element) node;
			}
		}
		return null;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
