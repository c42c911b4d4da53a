/*
 * Builds camera stream URLs that need a session key, and fetches those keys or login cookies over
 * HTTP. GetKey is the entry point: it looks for a placeholder marker in a URL template, calls the
 * matching fetcher with "host:port" and the credentials, and splices the returned text into the
 * template. Each fetcher sends one or two requests, finds a fixed start marker in the response
 * body and returns the text up to the next end marker. Every fetcher swallows its exceptions and
 * returns null, so callers see a missing marker, a network error or a timeout alike. The cookie
 * methods instead return a CookieStore that later requests can reuse.
 */
package talbevan.com.util;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class GetIdKeyUtil {

	/**
	 * Only the first branch whose marker appears in the template runs, in the order tested below.
	 * If the fetcher returns null, the template comes back unchanged with its placeholder still in
	 * it. URL and PORT are joined as "URL:PORT", so URL must already carry the scheme.
	 */
	public static String GetKey(String model_name, String model, String URL,
			int PORT, String USER, String PASS) {
		String rtsp = model;

		// The first three markers are tested without braces but replaced with braces; the last two
		// are tested and replaced with braces.
		if (rtsp.contains("GeovisionKey")) {
			String GeovisionKey = GetIdKeyGeoVision(URL + ":" + PORT, USER,
					PASS);

			if (GeovisionKey != null)
				rtsp = rtsp.replace("{GeovisionKey}", GeovisionKey);

		} else if (rtsp.contains("NuvicoKey")) {
			String NuvicoKey = GetgetSessionIdNuvico(URL + ":" + PORT, USER,
					PASS);

			if (NuvicoKey != null)
				rtsp = rtsp.replace("{NuvicoKey}", NuvicoKey);

		} else if (rtsp.contains("PanasonicKey1")) {
			String PanasonicKey1 = GetgetUIDPanasonic1(URL + ":" + PORT, USER,
					PASS);

			if (PanasonicKey1 != null)
				rtsp = rtsp.replace("{PanasonicKey1}", PanasonicKey1);
		} else if (rtsp.contains("{CantonkKey}")) {

			String CantonkKey = GetgetCantonkKey(URL + ":" + PORT, USER, PASS);

			if (CantonkKey != null)
				rtsp = rtsp.replace("{CantonkKey}", CantonkKey);

		} else if (rtsp.contains("{icatcher}")) {
			// the feed number follows the first space of the model name
			int num = 0;
			// For model_name "Cam 3" the text after the first space is "3", so num is 3 and feed
			// index 2 is requested. With no space, indexOf gives -1 and the whole name is parsed;
			// "Cam" fails and num stays 0.
			try {
				num = Integer.parseInt(model_name.substring(
						model_name.indexOf(" ") + 1, model_name.length()));
			} catch (Exception e) {

			}

			// A zero or negative number, including a failed parse, skips the request and leaves
			// the placeholder in place.
			if (num > 0) {
				String icatcher = GetKeyIcatcher(URL + ":" + PORT, USER, PASS,
						num - 1);
				if (icatcher != null)
					rtsp = rtsp.replace("{icatcher}", icatcher);

			}

		}

		return rtsp;
	}

	/**
	 * Posts id and pwd as a form to /webcam_login and reads the key from the value attribute of
	 * the HTML element named IDKey. Returns null if the marker is absent, the request fails, or
	 * either 2-second timeout runs out.
	 */
	public static String GetIdKeyGeoVision(String URL, String id, String pwd) {
		String IDKey = null;

		try {

			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(URL + "/webcam_login");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("id", id));
			nameValuePairs.add(new BasicNameValuePair("pwd", pwd));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpParams http_params = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.
			int timeoutConnection = 2000;
			HttpConnectionParams
					.setConnectionTimeout(http_params, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 2000;
			HttpConnectionParams.setSoTimeout(http_params, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(http_params, true);
			httpclient.setParams(http_params);

			HttpResponse response = httpclient.execute(httppost);

			String result = EntityUtils.toString(response.getEntity());

			// Logs the whole login page, which may contain the key itself.
			Utils.Log("String", result);

			// For a body holding "IDKey" name="IDKey" value="ab12", sf ends just after value=" and
			// the closing quote bounds "ab12". An empty attribute yields "", not null.
			String ft = "\"IDKey\" name=\"IDKey\" value=\"";
			int sf = result.indexOf(ft);

			if (sf >= 0) {
				sf += ft.length();
				int et = result.indexOf("\"", sf);
				if (et > 0) {
					try {
						IDKey = result.substring(sf, et);
					} catch (Exception e) {

					}
				}
			}

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}

		return IDKey;

	}

	/**
	 * Sends a GET to /login.cgi with the user name and password base64-encoded by base64Encoder in
	 * the query string. The session id is the text between "GRANT&" and the next "&".
	 */
	public static String GetgetSessionIdNuvico(String HOST, String USER,
			String PASS) {
		String SessionId = null;

		try {

			DefaultHttpClient httpclient = new DefaultHttpClient();

			String b64UserName = base64Encoder.base64Encode(USER);
			String b64Password = base64Encoder.base64Encode(PASS);
			String loginData = "username=" + b64UserName + "&password="
					+ "=" + b64Password;

			String url1 = HOST + "/login.cgi?" + loginData;

			HttpGet httpget = new HttpGet(url1);

			HttpParams http_params = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.
			int timeoutConnection = 2000;
			HttpConnectionParams
					.setConnectionTimeout(http_params, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 2000;
			HttpConnectionParams.setSoTimeout(http_params, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(http_params, true);
			httpclient.setParams(http_params);

			HttpResponse response = httpclient.execute(httpget);

			String result = EntityUtils.toString(response.getEntity());
			// For a body "GRANT&5f3a&..." the result is "5f3a". If no "&" follows the id, et is -1
			// and null is returned.
			String ft = "GRANT&";
			int sf = result.indexOf(ft);

			if (sf < 0) {
				SessionId = null;
			} else {
				sf += ft.length();
				int et = result.indexOf("&", sf);
				if (et > 0) {
					try {
						SessionId = result.substring(sf, et);
					} catch (Exception e) {

					}
				}
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}

		return SessionId;
	}

	/**
	 * The whole body of /cgi/GetCameraTime, with newlines removed, is used as the key when the
	 * camera answers 200. An empty body gives an empty string, not null.
	 */
	public static String GetgetCantonkKey(String HOST, String USER, String PASS) {
		String Key = null;

		try {

			String URL = HOST + "/cgi/GetCameraTime";
			// Any exception from the request or from reading the body leaves Key null; a status
			// other than 200 also gives null.
			HttpResponse res = NetworkUtils.send_gethttpclient_mjpeg_stream(
					URL,USER,PASS,null);

			if (res.getStatusLine().getStatusCode() == 200)
				Key = EntityUtils.toString(res.getEntity()).replace("\n", "");


		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}

		return Key;
	}

	/**
	 * Logs in with two requests on one client, so any cookies from the first request go along with
	 * the second. The first returns a challenge strKey; the user name and password are each
	 * encoded with it, and the second request's reply carries the UID. Returns null at every
	 * failed step.
	 */
	public static String GetgetUIDPanasonic1(String HOST, String USER,
			String PASS) {
		String UIDKey = null;

		try {

			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpParams http_params = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.
			int timeoutConnection = 2000;
			HttpConnectionParams
					.setConnectionTimeout(http_params, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 2000;
			HttpConnectionParams.setSoTimeout(http_params, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(http_params, true);

			httpclient.setParams(http_params);

			// nextInt(10000) gives 0 to 9999 for the TEMP parameter; UID=-1 is sent before any UID
			// is known.
			Random rand = new Random();
			int randomNum = rand.nextInt(10000);
			String URL1 = HOST + "/cgi-bin/start.cgi?UID=-1" + "&TEMP="
					+ randomNum;
			HttpGet httpget1 = new HttpGet(URL1);
			HttpResponse response1 = httpclient.execute(httpget1);
			String tempString1 = EntityUtils.toString(response1.getEntity());

			String ft1 = "strKey = \"";
			int sf1 = tempString1.indexOf(ft1);

			if (sf1 == -1) {
				UIDKey = null;
			} else {
				sf1 += ft1.length();
				// An empty key between the quotes still passes this check, since et is then equal
				// to sf, which is above zero.
				int et = tempString1.indexOf("\"", sf1);
				try {
					if (et > 0) {
						String strKey = tempString1.substring(sf1, et);

						// Each value becomes 64 hex characters, two per byte for 32 bytes. Longer
						// inputs are cut to 32 characters and shorter ones are padded with zeros.
						String strUser = encodePanasonicWjNd(USER, strKey, 32);
						String strPassword = encodePanasonicWjNd(PASS, strKey,
								32);

						// The plain strKey is sent next to the encoded values.
						String query = String.format(
								"/cgi-bin/ulogin.cgi?USER=%1$s&PASS=%2$s&KEY=%3$s",
								strUser, strPassword, strKey);

						String URL2 = HOST + query;

						HttpGet httpget = new HttpGet(URL2);
						HttpResponse responseGet = httpclient.execute(httpget);
						String response11 = EntityUtils.toString(responseGet
								.getEntity());

						Utils.Log("pana1", "" + response11);

						// For a reply containing "...?UID=9c1e&TEMP=..." the UID is "9c1e". With
						// no "&" after it, et2 is -1, substring throws, and UIDKey stays null.
						String ft = "?UID=";
						int sf = response11.indexOf(ft);

						if (sf == -1) {
							UIDKey = null;
						} else {
							sf += ft.length();
							int et2 = response11.indexOf("&", sf);
							try {
								UIDKey = response11.substring(sf, et2);
							} catch (Exception e) {

							}
						}
					} else {

						// If the closing quote is not found, the method returns null before the
						// second request is sent.
						return null;
					}
				} catch (Exception e) {
					return null;
				}
			}

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}

		return UIDKey;
	}

	/**
	 * Fetches the feed list JSON and returns the id between braces for the feed at the zero-based
	 * index code. Credentials, when both are given, apply to any host and port through the
	 * client's credentials provider.
	 */
	public static String GetKeyIcatcher(String HOST, String USER, String PASS,
			int code) {
		String feed = null;
		try {

			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpParams http_params = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.
			int timeoutConnection = 2000;
			HttpConnectionParams
					.setConnectionTimeout(http_params, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 2000;
			HttpConnectionParams.setSoTimeout(http_params, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(http_params, true);

			httpclient.setParams(http_params);

			String URL = HOST + "/feedlist.json?assignto=feeds";

			HttpGet httpget = new HttpGet(URL);

			// If either USER or PASS is null, no credentials are set and the request goes out
			// without authentication.
			if (USER != null && PASS != null) {
				httpclient.getCredentialsProvider().setCredentials(
						new AuthScope(null, -1),
						new UsernamePasswordCredentials(USER, PASS));
			}

			HttpResponse resp = httpclient.execute(httpget);

			String bodyresponse = EntityUtils.toString(resp.getEntity());
			// Splitting on "}," breaks the list into one piece per feed object, roughly. This
			// works only while no feed contains a nested "}," before its id.
			String[] result = bodyresponse.split("\\}\\,");

			Utils.Log("result_array" + result.length);
			// A code at or beyond the number of pieces throws ArrayIndexOutOfBoundsException here,
			// which the outer catch turns into a null result.
			Utils.Log("result_array" + result[code]);

			// For a piece starting {"id":"{A1B2}","name":... sf lands after the opening brace and
			// et at the closing brace, giving "A1B2".
			String ft = "{\"id\":\"{";
			int sf = result[code].indexOf(ft);

			if (sf == -1) {
				feed = null;
			} else {
				sf += ft.length();
				int et = result[code].indexOf("}\",", sf);
				if (et > 0) {
					try {
						feed = result[code].substring(sf, et);
					} catch (Exception e) {

						return null;
					}
				}
			}

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}
		return feed;
	}

	/**
	 * Posts id and pwd to /phoneinfo and takes the text between "?IDKey=" and the next "&". No
	 * HttpParams are set here, so the client's default timeouts apply instead of the 2-second ones
	 * used elsewhere.
	 */
	public static String GetIdKeyGeoVision2(String HOST, String USER,
			String PASS) {
		String UIDKey = null;

		try {

			DefaultHttpClient httpclient = new DefaultHttpClient();

			String url1 = HOST + "/phoneinfo";

			HttpPost httppost = new HttpPost(url1);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					2);
			nameValuePairs.add(new BasicNameValuePair("id", USER));
			nameValuePairs.add(new BasicNameValuePair("pwd", PASS));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse responseGet = httpclient.execute(httppost);
			String response11 = EntityUtils
					.toString(responseGet.getEntity());

			String ft = "?IDKey=";
			int sf = response11.indexOf(ft);

			if (sf == -1) {
				UIDKey = null;
			} else {
				sf += ft.length();
				int et2 = response11.indexOf("&", sf);
				try {
					UIDKey = response11.substring(sf, et2);
				} catch (Exception e) {

				}
			}

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}

		return UIDKey;
	}

	/**
	 * Turns strInput into 2*iSize hex characters. Each position takes one character, or 0 once the
	 * input ends. From the second position on, it is first XORed with the previous output byte.
	 * Then, for every key character k in turn, it becomes (value ^ k) - k. Only the low 8 bits are
	 * written out and carried forward. Example: input "a" (0x61), key "b" (0x62), iSize 2:
	 * (0x61^0x62)-0x62 = -95, low byte 0xa1. The padded 0 XOR 0xa1 is 0xa1, and (0xa1^0x62)-0x62 =
	 * 0x61, so the result is "a161".
	 */
	private static String encodePanasonicWjNd(String strInput, String strKey,
			int iSize) {

		String strOutput = "";
		int iXor = 0x0;
		int iKey;
		int iAsc;
		String strHex;
		int iHex;

		// The loop runs to iSize, not to the input length, so the output length is fixed whatever
		// the length of the input.
		for (int i = 0; i < iSize; i++) {
			if (i < strInput.length()) {
				iAsc = strInput.charAt(i);
			} else {
				iAsc = 0x0;
			}

			if (i != 0) {
				iAsc ^= iXor;
			}

			for (int j = 0; j < strKey.length(); j++) {
				iKey = strKey.charAt(j);
				iAsc = (iAsc ^ iKey) - iKey;
			}

			// Values can go negative or above 255 during the key loop; masking keeps the
			// two's-complement low byte, so -95 becomes 0xa1.
			iHex = iAsc & 0xFF;

			strHex = Integer.toHexString(iHex);

			// toHexString drops leading zeros, so a leading "0" keeps every byte at exactly two
			// characters.
			if (iHex < 0x10) {
				strOutput += "0";
			}

			strOutput += strHex;

			iXor = iAsc & 0xFF;

		}

		return strOutput;
	}

/**
 * Posts username, password and an empty submit field to a fixed HTTPS login endpoint. It returns
 * the client's cookie store whatever the response status, so a rejected login still returns a
 * store, possibly without a session cookie. Returns null only when an exception is thrown.
 */
public static CookieStore getCookieDropcam(String username, String pass) {



			  DefaultHttpClient httpclient = new DefaultHttpClient();
			  HttpPost httppost = new HttpPost("https://www.dropcam.com/login/submit");

				CookieStore c_data = null;
			     try {
			    	 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			         nameValuePairs.add(new BasicNameValuePair("username",  username));
			         nameValuePairs.add(new BasicNameValuePair("password", pass));
			         nameValuePairs.add(new BasicNameValuePair("submit", ""));
			         httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpParams http_params;
				http_params = new BasicHttpParams();
				// Set the timeout in milliseconds until a connection is established.
				// The default value is zero, that means the timeout is not used.
				int timeoutConnection = 2000;
				HttpConnectionParams.setConnectionTimeout(http_params,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 2000;
				HttpConnectionParams.setSoTimeout(http_params, timeoutSocket);
				HttpConnectionParams.setTcpNoDelay(http_params, true);
				httpclient.setParams(http_params);

				 HttpResponse response = httpclient.execute(httppost);
							 
				 // The store is taken before the body is read; if reading or logging then throws,
				 // the catch replaces it with null.
				 c_data =  httpclient.getCookieStore();
		            String result = EntityUtils.toString(response.getEntity());

			        // Writes the response body and every cookie name to the Android log.
			        Log.i("result", result);
			        List<Cookie> cookies = c_data.getCookies();
	                Log.i("cookies size", "" + cookies.size());
	                for (int i = 0; i < cookies.size(); i++) {

	                    Log.i("cookies" , cookies.get(i).getName()+"");
	                }
			        
			     } catch (ClientProtocolException e) {
			    	 c_data=null;
			     } catch (IOException e) {
			    	 c_data=null;
			     }catch(Exception e){
			    	 c_data=null;
			     }

				return c_data;
	
	}

/**
 * Uses two clients that share one cookie store. The first posts uri=/ to /cookiechecker to obtain
 * the initial cookies. The second posts the login form to /login.cgi with those cookies, and any
 * cookies the login sets go into the same store, which is returned. The login response is not
 * checked, so a failed login still returns a non-null store.
 */
public static CookieStore getCookieUbiquiti(String url,String username, String pass) {

	  DefaultHttpClient httpclient = new DefaultHttpClient();
	  DefaultHttpClient httpclient1 = new DefaultHttpClient();
	  HttpPost httppost1 = new HttpPost(url+"/cookiechecker");
	  HttpPost httppost = new HttpPost(url+"/login.cgi");
		CookieStore c_data = null;
	     try {

	        
	    	 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						1);
				nameValuePairs.add(new BasicNameValuePair("uri", "/"));
	         
	        
	         // The 2-second timeouts below are set only on httpclient1, so this first request runs
	         // with the client's default timeouts.
	         httppost1.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			 HttpResponse response = httpclient.execute(httppost1);
							 
				c_data =  httpclient.getCookieStore();

	            String result = EntityUtils.toString(response.getEntity());

		        Log.i("result", result);
		        List<Cookie> cookies = c_data.getCookies();
                Log.i("cookies size", "" + cookies.size());
                for (int i = 0; i < cookies.size(); i++) {

                    Log.i("cookies" , cookies.get(i).getName()+"");
                }
		        
		        
		        nameValuePairs = new ArrayList<NameValuePair>(
						4);
				nameValuePairs.add(new BasicNameValuePair("uri", "/snapshot.cgi"));
				nameValuePairs.add(new BasicNameValuePair("username", username));
				nameValuePairs.add(new BasicNameValuePair("password", pass));
				nameValuePairs.add(new BasicNameValuePair("Submit", "Login"));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpParams http_params;
			http_params = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.
			int timeoutConnection = 2000;
			HttpConnectionParams.setConnectionTimeout(http_params,
					timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 2000;
			HttpConnectionParams.setSoTimeout(http_params, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(http_params, true);
			// Passing the first client's store means both clients read and write the same
			// CookieStore object, so the returned c_data also holds cookies from the login.
			httpclient1.setCookieStore(c_data);
			httpclient1.setParams(http_params);
			httpclient1.execute(httppost);
	      
	     }  catch (ClientProtocolException e) {
	    	 c_data=null;
	     } catch (IOException e) {
	    	 c_data=null;
	     }catch(Exception e){
	    	 c_data=null;
	     } finally {
	    	 // Both connection managers are shut down on every path; the returned CookieStore
	    	 // object stays usable, since it is not tied to a connection.
	    	 httpclient.getConnectionManager().shutdown();
	    	 httpclient1.getConnectionManager().shutdown();
	     }

		return c_data;

}

/**
 * Same two-step flow as getCookieUbiquiti, sharing one cookie store the same way. The only
 * difference is that the first uri=/ post also goes to /login.cgi instead of /cookiechecker.
 */
public static CookieStore getCookieUbiquiti2(String url,String username, String pass) {

	  DefaultHttpClient httpclient = new DefaultHttpClient();
	  DefaultHttpClient httpclient1 = new DefaultHttpClient();
	  HttpPost httppost1 = new HttpPost(url+"/login.cgi");
	  HttpPost httppost = new HttpPost(url+"/login.cgi");
		CookieStore c_data = null;
	     try {

	        
	    	 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						1);
				nameValuePairs.add(new BasicNameValuePair("uri", "/"));
	         
	        
	         httppost1.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			 HttpResponse response = httpclient.execute(httppost1);
							 
				c_data =  httpclient.getCookieStore();

	            String result = EntityUtils.toString(response.getEntity());

		        Log.i("result", result);
		        List<Cookie> cookies = c_data.getCookies();
                Log.i("cookies size", "" + cookies.size());
                for (int i = 0; i < cookies.size(); i++) {

                    Log.i("cookies" , cookies.get(i).getName()+"");
                }
		        
		        
		        nameValuePairs = new ArrayList<NameValuePair>(
						4);
				nameValuePairs.add(new BasicNameValuePair("uri", "/snapshot.cgi"));
				nameValuePairs.add(new BasicNameValuePair("username", username));
				nameValuePairs.add(new BasicNameValuePair("password", pass));
				nameValuePairs.add(new BasicNameValuePair("Submit", "Login"));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpParams http_params;
			http_params = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.
			int timeoutConnection = 2000;
			HttpConnectionParams.setConnectionTimeout(http_params,
					timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 2000;
			HttpConnectionParams.setSoTimeout(http_params, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(http_params, true);
			httpclient1.setCookieStore(c_data);
			httpclient1.setParams(http_params);
			httpclient1.execute(httppost);
	      
	     }  catch (ClientProtocolException e) {
	    	 c_data=null;
	     } catch (IOException e) {
	    	 c_data=null;
	     }catch(Exception e){
	    	 c_data=null;
	     } finally {
	    	 httpclient.getConnectionManager().shutdown();
	    	 httpclient1.getConnectionManager().shutdown();
	     }

		return c_data;

}

}
