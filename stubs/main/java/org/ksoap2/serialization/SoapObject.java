/*
 * Stand-in for kSOAP's SoapObject, the SOAP client library's object that CallFeedBackWebService
 * calls: an element with a namespace and a name that holds named properties in order. The request is one (the method and its arguments); the answer
 * parsed from the service's reply is another (the response and its values).
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> propertyValues = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds the property name with its value (a text, or a SoapObject for a nested element). */
	public SoapObject addProperty(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	/** The value of the first property called name, or null when there is none. */
	public Object getProperty(String name) {
		int index = propertyNames.indexOf(name);
		return index < 0 ? null : propertyValues.get(index);
	}
}
