/*
 * Starts a local HTTP server before each test that imitates the login and key pages of several
 * cameras. The tests then check that GetIdKeyUtil fills each placeholder in a URL template with
 * the value this server returns, or leaves the template unchanged when login fails or the server
 * is gone. All replies come from the single handler answer, which chooses one from the path, the
 * raw query, the form body and the Authorization header. Each call uses the shared host string
 * plus the port the server was given. Some tests stop the server part-way through to cover the
 * unreachable case, and stopCamera still runs after every test.
 */
package talbevan.com;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import talbevan.com.util.GetIdKeyUtil;

import static org.junit.Assert.*;

/**
 * Runs the lookups against a camera on 127.0.0.1 that knows the user admin with password secret.
 */
@RunWith(RobolectricTestRunner.class)
public class GetIdKeyUtilTest {
    /**
     * This is the exact Authorization value accepted for admin/secret. Any request that reaches
     * the Basic check without it gets a 401.
     */
    private static final String BASIC = "Basic " + Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.UTF_8));
    private HttpServer camera;
    private String host;

    @Before
    public void startCamera() throws IOException {
        // Port 0 lets the system choose a free port, so callers read it back through
        // camera.getAddress().getPort(). For that reason host holds only the scheme and address.
        camera = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        camera.createContext("/", this::answer);
        camera.start();
        host = "http://127.0.0.1";
    }

    @After
    public void stopCamera() {
        camera.stop(0);
    }

    /**
     * Branches are tried in order and the first match wins. Paths handled above the Basic check
     * answer without any header, while those below it need one. A request that matches nothing
     * still gets status 200 with the body "denied".
     */
    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // getRawQuery returns null when the URL has no query. String.valueOf turns that into the
        // text "null", so startsWith and matches don't throw.
        String query = String.valueOf(ex.getRequestURI().getRawQuery());
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean login = form.contains("username=admin&password=secret");
        int status = 200;
        String page = "denied";
        if (path.equals("/webcam_login") && form.equals("id=admin&pwd=secret")) {
            page = "<input type=\"hidden\" id=\"IDKey\" name=\"IDKey\" value=\"GV1\">";
        } else if (path.equals("/phoneinfo") && form.equals("id=admin&pwd=secret")) {
            page = "<a href=\"/live?IDKey=GV2&ch=1\">";
        } else if (path.equals("/login.cgi") && query.startsWith("username=YWRtaW4=&") && query.endsWith("c2VjcmV0")) {
            page = "GRANT&N42&";
        } else if (path.equals("/cgi-bin/start.cgi")) {
            page = "var strKey = \"k9\";";
        } else if (path.equals("/cgi-bin/ulogin.cgi") && query.matches("USER=[0-9a-f]{64}&PASS=[0-9a-f]{64}&KEY=k9")) {
            page = "location='/live.html?UID=P77&lang=en'";
        } else if (path.equals("/cookiechecker") || path.equals("/login.cgi") && form.equals("uri=%2F")) {
            ex.getResponseHeaders().add("Set-Cookie", "AIROS_SESSIONID=s1; Path=/");
        } else if (path.equals("/login.cgi") && login) {
            ex.getResponseHeaders().add("Set-Cookie", "auth=ok; Path=/");
        } else if (!BASIC.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"camera\"");
            status = 401;
        } else if (path.equals("/cgi/GetCameraTime")) {
            page = "2026-12-18\n01:02:03";
        } else if (path.equals("/feedlist.json")) {
            page = "feeds=[{\"id\":\"{F1}\",\"name\":\"Front\"},{\"id\":\"{F2}\",\"name\":\"Back\"}]";
        }
        // The length passed to sendResponseHeaders must equal the bytes written. A 401 reply also
        // carries the "denied" body.
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Every lookup uses user admin, the shared host and the port bound in the current test.
     */
    private String key(String model_name, String template, String pass) {
        return GetIdKeyUtil.GetKey(model_name, template, host, camera.getAddress().getPort(), "admin", pass);
    }

    @Test
    public void getKeyFillsEachPlaceholderFromTheCamera() {
        assertEquals("rtsp://cam/live?key=GV1", key("", "rtsp://cam/live?key={GeovisionKey}", "secret"));
        assertEquals("/stream?sid=N42", key("", "/stream?sid={NuvicoKey}", "secret"));
        assertEquals("/nphMotionJpeg?UID=P77", key("", "/nphMotionJpeg?UID={PanasonicKey1}", "secret"));
        // The two lines of the time reply are joined without the newline: "2026-12-18\n01:02:03"
        // becomes "2026-12-1801:02:03".
        assertEquals("/video?t=2026-12-1801:02:03", key("", "/video?t={CantonkKey}", "secret"));
        // The expected value is the id of the second feed with its braces removed.
        assertEquals("/feed/F2.mjpg", key("iCatcher 2", "/feed/{icatcher}.mjpg", "secret"));
    }

    @Test
    public void getKeyLeavesTheTemplateWhenTheCameraRefusesOrIsGone() {
        assertEquals("/live?key={GeovisionKey}", key("", "/live?key={GeovisionKey}", "wrong"));
        assertEquals("/stream?sid={NuvicoKey}", key("", "/stream?sid={NuvicoKey}", "wrong"));
        assertEquals("/feed/{icatcher}.mjpg", key("iCatcher 1", "/feed/{icatcher}.mjpg", "wrong"));
        // The model name matters here: plain "iCatcher" leaves the template unchanged even with
        // the right password.
        assertEquals("/feed/{icatcher}.mjpg", key("iCatcher", "/feed/{icatcher}.mjpg", "secret"));
        assertEquals("/video?t={CantonkKey}", key("", "/video?t={CantonkKey}", "wrong"));
        // Once the server is stopped, the lookup cannot connect and must return the template
        // untouched.
        camera.stop(0);
        assertEquals("/video?t={CantonkKey}", key("", "/video?t={CantonkKey}", "secret"));
    }

    /**
     * Produces space-separated name=value pairs in the store's order. trim drops the trailing
     * space, and an empty store gives "".
     */
    private static String cookies(CookieStore store) {
        StringBuilder names = new StringBuilder();
        for (Cookie cookie : store.getCookies()) names.append(cookie.getName()).append('=').append(cookie.getValue()).append(' ');
        return names.toString().trim();
    }

    @Test
    public void loginsGiveTheKeyOrTheCookiesTheCameraSet() {
        String url = host + ":" + camera.getAddress().getPort();
        assertEquals("GV2", GetIdKeyUtil.GetIdKeyGeoVision2(url, "admin", "secret"));
        assertNull(GetIdKeyUtil.GetIdKeyGeoVision2(url, "admin", "wrong"));
        // The session cookie comes from the first branch, and auth comes from the later /login.cgi
        // branch.
        assertEquals("AIROS_SESSIONID=s1 auth=ok", cookies(GetIdKeyUtil.getCookieUbiquiti(url, "admin", "secret")));
        assertEquals("AIROS_SESSIONID=s1 auth=ok", cookies(GetIdKeyUtil.getCookieUbiquiti2(url, "admin", "secret")));
        // A wrong password still gets the session cookie but not auth.
        assertEquals("AIROS_SESSIONID=s1", cookies(GetIdKeyUtil.getCookieUbiquiti2(url, "admin", "wrong")));
        camera.stop(0);
        // An unreachable server gives null rather than an empty store.
        assertNull(GetIdKeyUtil.getCookieUbiquiti(url, "admin", "secret"));
    }
}
