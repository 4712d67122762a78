/*
 * Stand-in for kSOAP's SoapSerializationEnvelope, the SOAP client library's envelope that
 * CallFeedBackWebService calls, SOAP 1.1 (VER11) only: bodyOut holds the request that
 * setOutputSoapObject sets, bodyIn the answer that the transport (HttpTransportSE) parses into it.
 * write and parse turn them into and out of the XML of a SOAP 1.1 envelope.
 */
package org.ksoap2.serialization;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope {

	public static final int VER11 = 110;
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The request. */
	public Object bodyOut;
	/** The answer: a SoapObject, parsed from the reply's body. */
	public Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		if (version != VER11) {
			throw new IllegalArgumentException("only SOAP 1.1 (110) is supported, not " + version);
		}
	}

	/** Sets the request. */
	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	/** Writes the envelope with request bodyOut as its body. */
	public void write(XmlSerializer out) throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		out.startDocument("UTF-8", null);
		out.setPrefix("v", ENV);
		out.startTag(ENV, "Envelope");
		out.startTag(ENV, "Header");
		out.endTag(ENV, "Header");
		out.startTag(ENV, "Body");
		writeElement(out, request);
		out.endTag(ENV, "Body");
		out.endTag(ENV, "Envelope");
		out.endDocument();
	}

	private static void writeElement(XmlSerializer out, SoapObject element) throws IOException {
		out.setPrefix("n0", element.namespace);
		out.startTag(element.namespace, element.name);
		for (int p = 0; p < element.propertyNames.size(); p++) {
			Object value = element.propertyValues.get(p);
			if (value instanceof SoapObject) {
				writeElement(out, (SoapObject) value);
			} else {
				out.startTag("", element.propertyNames.get(p));
				if (value != null) {
					out.text(value.toString());
				}
				out.endTag("", element.propertyNames.get(p));
			}
		}
		out.endTag(element.namespace, element.name);
	}

	/**
	 * Reads a reply envelope (the parser namespace-aware, at its start) and puts the first element
	 * of its body into bodyIn as a SoapObject. A SOAP fault in the body is thrown as an IOException with the
	 * fault's code and text.
	 */
	public void parse(XmlPullParser in) throws IOException, XmlPullParserException {
		in.nextTag();
		in.require(XmlPullParser.START_TAG, ENV, "Envelope");
		in.nextTag();
		if (ENV.equals(in.getNamespace()) && "Header".equals(in.getName())) {
			skip(in);
			in.nextTag();
		}
		in.require(XmlPullParser.START_TAG, ENV, "Body");
		in.nextTag();
		in.require(XmlPullParser.START_TAG, null, null);
		String namespace = in.getNamespace();
		String name = in.getName();
		Object body = readValue(in);
		SoapObject answer = body instanceof SoapObject ? (SoapObject) body : new SoapObject(namespace, name);
		if (ENV.equals(namespace) && "Fault".equals(name)) {
			throw new IOException("SOAP fault: " + answer.getProperty("faultcode") + ": " + answer.getProperty("faultstring"));
		}
		bodyIn = answer;
	}

	/**
	 * Reads the element the parser is at, up to its end tag: its text when it holds no element,
	 * else a SoapObject with each child element as a property.
	 */
	private static Object readValue(XmlPullParser in) throws IOException, XmlPullParserException {
		SoapObject element = new SoapObject(in.getNamespace(), in.getName());
		boolean hasChildren = false;
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = in.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.START_TAG) {
				hasChildren = true;
				String childName = in.getName();
				element.addProperty(childName, readValue(in));
			} else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
					|| event == XmlPullParser.ENTITY_REF) {
				text.append(in.getText());
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of the reply", in, null);
			}
		}
		return hasChildren ? element : text.toString();
	}

	private static void skip(XmlPullParser in) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = in.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			}
		}
	}
}
