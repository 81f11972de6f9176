/*
 * Sends one request to the server as a form POST and returns its status code and body in a
 * Response. Each key of the request's JSON data becomes a form parameter, the target is the saved
 * server url plus /mobile_api, and every request except login carries the cookie string saved in
 * preferences. A login response's cookies are copied into the WebView CookieManager and saved as
 * that cookie string for later requests. Failures do not throw: a socket timeout sets the body to
 * "timeout" and other exceptions leave the defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.CookieManager;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NetworkManager {

    public final String TAG = "NetworkManager";
    private Context mContext;

    private DefaultHttpClient httpClient;

    /**
     * Connection and read timeouts are both 60,000 ms; each manager builds its own client and so
     * its own cookie store, which is why cookies are carried between requests through preferences.
     */
    public NetworkManager(Context context) {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 60000);
        HttpConnectionParams.setSoTimeout(params, 60000);
        httpClient = new DefaultHttpClient(params);
        this.mContext = context;
    }

    public Response send(Request request) {
        Response response = new Response();
        SharedPreferences preferences = mContext.getSharedPreferences(
                "preferences", Context.MODE_PRIVATE);

        try {
            JSONObject jsonObject = new JSONObject(request.data);
            // Falls back to a built-in server address when no server_url is saved.
            String server = preferences.getString("server_url", "https://admin.paperdesk.example");
            String url = server + "/mobile_api";
            HttpPost post = new HttpPost(url);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                // getString turns every value into text, so an id of 5 is sent as "5".
                nameValuePairs.add(new BasicNameValuePair(key, jsonObject.getString(key)));
            }

            // Add input parameters to request
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // Add cookie to all requests except login request
            if (!"login".equals(request.type)) {
                // Empty when no login has stored cookies yet.
                String cookie = preferences.getString("cookies", "");
                post.setHeader("Cookie", cookie);
            }

            long start = System.currentTimeMillis();

            Log.d(TAG, "REQUEST: "  + "time " + start + " : " + url);

            // Send request
            HttpResponse httpResponse = httpClient.execute(post);

            // Elapsed time only feeds the log line.
            long requestTime = System.currentTimeMillis() - start;

            response.statusCode = httpResponse.getStatusLine().getStatusCode();
            response.body = EntityUtils.toString(httpResponse.getEntity());

            Log.d(TAG, "ANSWER: " + "time " + requestTime + ", code " + response.statusCode + ", body " + response.body);

            // Save login cookie
            if ("login".equals(request.type)) {
                List<Cookie> cookies = httpClient.getCookieStore().getCookies();
                if (!cookies.isEmpty()) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    String allCookies = "";

                    for (Cookie currentCookie : cookies) {
                        String cookieString = currentCookie.getName() + "=" + currentCookie.getValue() +
                                "; domain=" + currentCookie.getDomain();
                        Log.d(TAG, "Cookies: " + currentCookie.getName());
                        // Joins "name=value; domain=d" entries with "; ", e.g. cookies a=1 and b=2
                        // on domain x give "a=1; domain=x; b=2; domain=x".
                        allCookies += (allCookies.isEmpty() ? "" : "; ") + cookieString;

                        cookieManager.setCookie(server, cookieString);
                    }

                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("cookies", allCookies);
                    // commit writes synchronously, so the cookie string is saved before send
                    // returns.
                    edit.commit();
                }
            }
        } catch (SocketTimeoutException e) {
            // DeadlineAdapter's handleResponse checks for this exact string.
            response.body = "timeout";
        } catch (Exception e) {
            // Any other failure leaves statusCode at -1 and body empty.
            Log.d(TAG, "Exception sending data", e);
        }
        return response;
    }
}
