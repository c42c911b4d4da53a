package talbevan.com.util;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetworkUtils {

	/**
	 * GETs the URL with the user's credentials, and with the cookie store when it is not null, and
	 * returns the response with its stream still open. Waits 2000 ms at most to connect and
	 * between reads, as the key lookups do.
	 */
	public static HttpResponse send_gethttpclient_mjpeg_stream(String url, String user,
			String pass, CookieStore cookies) throws IOException {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpParams http_params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(http_params, 2000);
		HttpConnectionParams.setSoTimeout(http_params, 2000);
		HttpConnectionParams.setTcpNoDelay(http_params, true);
		httpclient.setParams(http_params);
		httpclient.getCredentialsProvider().setCredentials(new AuthScope(null, -1),
				new UsernamePasswordCredentials(user, pass));
		if (cookies != null) {
			httpclient.setCookieStore(cookies);
		}
		return httpclient.execute(new HttpGet(url));
	}
}
