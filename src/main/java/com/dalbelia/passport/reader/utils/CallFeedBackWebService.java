/*
 * Sends a feedback message as a SOAP 1.1 call carrying four string properties. It returns the
 * integer in the response's "result" property, or 1 when building, sending or parsing fails.
 */
package com.dalbelia.passport.reader.utils;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallFeedBackWebService {
	private  static final String URL = "http://203.0.113.10:80/emailServer/emailService?";
	private static final String NAMESPACE ="http://webservice.feedback.example/";  
	private static final String METHOD_NAME = "doEmailforAndroid";
	/**
	 * Static and shared by every caller; each call overwrites it before returning it.
	 */
	private static  int result = 1;
	public static int post(String subject, String content, String contact, String version)
	{
			try {
			SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME); 
			rpc.addProperty("subject", subject); 
			rpc.addProperty("content", content);
			rpc.addProperty("contact", contact);
			rpc.addProperty("version", version);
			// 生成调用
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
			envelope.bodyOut = rpc;
			envelope.setOutputSoapObject(rpc);
			
				// URL stays the default; the system property "feedback.url", read at each call, points it elsewhere.
				HttpTransportSE androidHttpTransport = new HttpTransportSE(System.getProperty("feedback.url", URL));
				// The SOAP action is passed as null, so only the envelope's namespace and method
				// name identify the operation.
				androidHttpTransport.call(null, envelope);// 调用

				SoapObject response = (SoapObject) envelope.bodyIn;
				
					// The response must hold a "result" property that parses as an int; otherwise
					// the exception path returns 1.
					result = Integer.valueOf((response.getProperty("result")).toString());
			} catch (Exception e) { 
				result = 1;
				return result;
			}
			return result;  
		
	}
}
