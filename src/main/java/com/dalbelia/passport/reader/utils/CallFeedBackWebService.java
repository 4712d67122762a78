package com.dalbelia.passport.reader.utils;

import a.b.a.g;
import a.b.a.i;
import a.b.b.a_2;

public class CallFeedBackWebService {
	private  static final String URL = "http://203.0.113.10:80/emailServer/emailService?";
	private static final String NAMESPACE ="http://webservice.feedback.example/";  
	private static final String METHOD_NAME = "doEmailforAndroid";
	private static  int result = 1;
	public static int post(String subject, String content, String contact, String version)
	{
			try {
			g rpc = new g(NAMESPACE, METHOD_NAME); 
			rpc.a("subject", subject); 
			rpc.a("content", content);
			rpc.a("contact", contact);
			rpc.a("version", version);
			// 生成调用
			i envelope = new i(110);
			envelope.b = rpc;
			envelope.a(rpc);
			a_2 androidHttpTransport = null;
			
				// URL stays the default; the system property "feedback.url", read at each call, points it elsewhere.
				androidHttpTransport = new a_2(System.getProperty("feedback.url", URL));
				androidHttpTransport.a(null, envelope);// 调用

				g response = (g) envelope.a_3;
				
					result = Integer.valueOf((response.a("result")).toString());
			} catch (Exception e) { 
				result = 1;
				return result;
			}
			return result;  
		
	}
}
