/*
 * Performs blocking HTTP GET, form POST and multipart POST calls on the calling thread. Each
 * returns the body as a UTF-8 string, or null when the status isn't 200 or an exception occurs.
 * Each instance owns one DefaultHttpClient set up at construction, optionally with the system
 * default proxy. Every request carries the fixed header Phone: Android. The request last built is
 * kept in a field and replaced by the next call.
 */
package com.belvotix.network;

import android.net.Proxy;

import com.belvotix.AppGlobals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class SyncHttpClient {
	private HttpClient client;
	private HttpPost postRequest;
	private HttpGet getRequest;
	
	/**
	 * Shared by all instances and filled once in the static block; setHeaders replaces any headers
	 * already on a request with this array.
	 */
	private static Header[] defaultHeaders = new Header[1];
	
	static {
		defaultHeaders[0] = new BasicHeader("Phone", "Android");
	}
	
	public SyncHttpClient() {
		client = new DefaultHttpClient();
		
		// When AppGlobals.isBusy is true at construction, every request of this instance goes
		// through the platform default proxy host and port. The flag is read only here, so a later
		// change doesn't affect existing instances.
		if(AppGlobals.isBusy) {
			
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort());
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy); 
		}
	}
	
	public String get(String url) {
		
		getRequest = new HttpGet(url);
		getRequest.setHeaders(defaultHeaders);
		
		String result = null;
		
		try {
			HttpResponse response = client.execute(getRequest);
			// Only exactly 200 yields a body; any other status, even 201, leaves result null and
			// prints the failure message.
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity(), "UTF-8");
			} else {
				System.out.println("请求失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("请求失败");
		}
		
		return result;
	}
	
	/**
	 * Returns null on any non-200 status or exception, printing only the stack trace.
	 */
	public String post(String url, Map<String, String> params) {
		
		postRequest = new HttpPost(url);
		postRequest.setHeaders(defaultHeaders);
		
		String strResponse = null;
		
		try {
			// A null or empty map sends the POST with no body at all.
			if (params != null && params.size() > 0) {
				
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
				}
				
				// Values are encoded as application/x-www-form-urlencoded using UTF-8 bytes, so
				// one Chinese character becomes three %XX triplets.
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
				postRequest.setEntity(entity);
			}
			
			HttpResponse response = client.execute(postRequest);
			
			if (response.getStatusLine().getStatusCode() == 200) {
				strResponse = EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return strResponse;
	}
	
	public String postWithFiles(String url, Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> files) {
		postRequest = new HttpPost(url);
		postRequest.setHeaders(defaultHeaders);
		
		String strResponse = null;
		
		try {
			// Text params become string parts and files become file parts, each under its map key.
			org.apache.http.entity.mime.MultipartEntity mpe = new org.apache.http.entity.mime.MultipartEntity();
			
			if (params != null && params.size() > 0) {
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// Each string part declares UTF-8, so non-ASCII values keep their characters
					// on the server side.
					org.apache.http.entity.mime.content.StringBody sb = new org.apache.http.entity.mime.content.StringBody(entry.getValue(), java.nio.charset.Charset.forName("UTF-8"));
					mpe.addPart(entry.getKey(), sb);
				}
				
				for (Map.Entry<String, org.apache.http.entity.mime.content.FileBody> entry : files.entrySet()) {
					mpe.addPart(entry.getKey(), entry.getValue());
				}
				
				postRequest.setEntity(mpe);
			}
			
			HttpResponse response = client.execute(postRequest);
			
			if (response.getStatusLine().getStatusCode() == 200) {
				strResponse = EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return strResponse;
	}
}
