/*
 * Stand-in for a.b.a.g, the shrunk name under which CallFeedBackWebService calls the SOAP client
 * library's SOAP object (kSOAP's SoapObject): an element with a namespace and a name that holds
 * named properties in order. The request is one (the method and its arguments); the answer
 * parsed from the service's reply is another (the response and its values).
 */
package a.b.a;

import java.util.ArrayList;
import java.util.List;

public class g {

	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> propertyValues = new ArrayList<Object>();

	public g(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds the property name with its value (a text, or a g for a nested element). */
	public g a(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	/** The value of the first property called name, or null when there is none. */
	public Object a(String name) {
		int index = propertyNames.indexOf(name);
		return index < 0 ? null : propertyValues.get(index);
	}
}
