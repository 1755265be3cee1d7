/*
 * Tests JSONParser and UserFunctions under Robolectric. serve starts a JDK HttpServer on a free
 * loopback port and has JSONParser post a form to /list. It returns the parsed array as text, or
 * null when the parser gives none. With a null reply, the server echoes the raw form body inside a
 * JSON array, so a test can check how the form was encoded. The toast tests run
 * UserFunctions.toast with the DeviceToast shadow, which attaches a view whose text colour can be
 * read, and without it, when the toast has no view.
 */
package renlaren.hadiskasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import renlaren.hadiskasa.utils.JSONParser;
import renlaren.hadiskasa.utils.UserFunctions;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** Gives text toasts the platform's view, as a device does for targetSdk 29. */
    @Implements(Toast.class)
    public static class DeviceToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // The toast is built through the shadow first, so its text is still recorded for
            // getTextOfLatestToast. The ToastPresenter view is then attached; toastTextIsWhite
            // reads that view as a LinearLayout with a TextView as its first child.
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(ToastPresenter.getTextToastView(context, text));
            return toast;
        }
    }

    /** Serves one reply on a free local port; the reply is the given text, or the posted form if null. */
    static String serve(String reply, List<NameValuePair> params) throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress; a backlog of 0
        // uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // In the echo case, q=س 1 and n=2 arrive URL-encoded as q=%D8%B3+1&n=2, with the space
            // sent as a plus, so the reply is ["q=%D8%B3+1&n=2"].
            byte[] body = (reply != null ? reply : "[\"" + form + "\"]").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count rather than the character count, because
            // multibyte characters would otherwise make the declared length too short.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            JSONArray array = new JSONParser().getJSONFromUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/list", params);
            return array == null ? null : array.toString();
        } finally {
            // Stopping in finally frees the port even when the parser throws; the argument 0 means
            // no wait for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void jsonParserPostsTheFormAndParsesTheReply() throws Exception {
        assertEquals("[\"q=%D8%B3+1&n=2\"]",
                serve(null, List.of(new BasicNameValuePair("q", "س 1"), new BasicNameValuePair("n", "2"))));
        assertEquals("[{\"id\":1}]", serve("[{\"id\":1}]", List.of()));
        // An HTML body is not a JSON array; the parser is expected to return null here rather than
        // throw.
        assertNull(serve("<html>not json</html>", List.of()));
    }

    @Test
    public void md5IsLowercaseHex() {
        assertEquals("5d41402abc4b2a76b9719d911017c592", UserFunctions.md5("hello"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", UserFunctions.md5(""));
    }

    @Test
    @Config(shadows = DeviceToast.class)
    public void toastTextIsWhite() {
        UserFunctions functions = new UserFunctions(RuntimeEnvironment.getApplication());
        functions.toast("سلام");
        // The cast to LinearLayout holds only under DeviceToast, whose view holds the text as
        // child 0.
        TextView text = (TextView) ((LinearLayout) functions.toast.getView()).getChildAt(0);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals("سلام", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toastWithoutAViewStillShows() {
        // Without DeviceToast the toast has no view, yet toast must still show the text without
        // failing.
        new UserFunctions(RuntimeEnvironment.getApplication()).toast("سلام");
        assertEquals("سلام", ShadowToast.getTextOfLatestToast());
    }
}
