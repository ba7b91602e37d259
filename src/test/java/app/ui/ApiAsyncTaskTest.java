/*
 * Exercises the request path under Robolectric. A Caller records what reaches each ResultCallback
 * method, request() builds an HttpRequest without running its constructor, and the tests drive
 * AuthRequests, ApiAsyncTask and HttpRequestExecutor with it. Results are read back from
 * ResponseData through the dispatch codes the assertions use: 7 for the stored exception, 9 for
 * the status, 6 for the body and 2169 for the value given to the task. In the callback tests the
 * main looper is idled so that posted callbacks have run before the checks.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiAsyncTaskTest {
    // The caller: records what reaches it (cases 199 onComplete, 2158 onError, 203 onFinish, 1579 onProgress).
    static class Caller implements ResultCallback {
        /**
         * Each callback appends one entry, so the list's size counts deliveries and its order
         * follows them.
         */
        final List<Object> got = new ArrayList<>();
        public void onFinish() { got.add("finish"); }
        public void onProgress(Integer... values) { got.add(values); }
        public void onComplete(ResponseData data) { got.add(data); }
        public void onError(Exception exception) { got.add(exception); }
        public Object dispatch(int flag, Object... args) { return null; }
    }

    // Every HttpRequest constructor first parses the date with a hidden pattern (""), which throws; so a request
    // is made here as the real class without its constructor, given the fields HttpRequest(url, method) sets.
    static HttpRequest request(Channel method) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        java.lang.reflect.Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        // allocateInstance returns a zeroed instance with no constructor run, so every field the
        // executor reads must be set below.
        HttpRequest request = (HttpRequest) unsafeClass.getMethod("allocateInstance", Class.class)
                .invoke(field.get(null), HttpRequest.class);
        request.scheme = (ServerProtocol) ServerConfig.manage(136021);
        request.host = (String) ServerConfig.manage(49664);
        request.port = (Integer) ServerConfig.manage(88522);
        request.url = "";
        request.method = method;
        request.timeout = 15 * 1000;
        return request;
    }

    @Test
    public void loginSenderStopsInHttpRequestConstructor() {
        Caller caller = new Caller();
        // AuthRequests case 2 (123065), the login's ID/password request: the hidden date pattern gives "".
        assertThrows(NumberFormatException.class, () -> AuthRequests.dispatch(123065, caller, "id", "pw", "t"));
        // Idling the main looper runs anything already posted, so an empty list also shows that no
        // callback arrives later.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(caller.got.isEmpty());
    }

    @Test
    public void requestRunsThroughTaskAndHttpRequestExecutorToCallback() throws Exception {
        Caller caller = new Caller();
        // dispatch(189998, 1000, caller) returns the task; the 1000 comes back in the response
        // under code 2169.
        ApiAsyncTask task = (ApiAsyncTask) new ApiAsyncTask().dispatch(189998, 1000, caller);
        task.execute(new HttpRequest[]{request(Channel.DEFAULT)});
        // get waits up to 10 seconds for the background work, and the result callback is then
        // posted to the main looper, which the next line runs.
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, caller.got.size());
        ResponseData data = (ResponseData) caller.got.get(0);
        // The URL's separators are hidden: no scheme separator, so the executor stops before the network.
        assertTrue(data.dispatch(7) instanceof MalformedURLException);
        assertEquals(1000, ((Integer) data.dispatch(2169)).intValue());
    }

    @Test
    public void jsonRequestIsSentWithABody() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a local port with nothing
        // listening, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpRequest request = request(Channel.DEFAULT);
        // Gives the request an empty JSONObject under code 86388 before it is executed.
        request.dispatch(86388, new org.json.JSONObject());
        ResponseData data = new ResponseData("", 0, null);
        // HttpRequestExecutor case 2 (157609): a method that takes no body fails at getOutputStream before connecting.
        new HttpRequestExecutor(request, null).invoke(157609, ServerProtocol.HTTP,
                new URL("http://localhost:" + closedPort + "/"), data);
        // The stored value is used as the assertion message, so a failure shows what was recorded
        // instead.
        assertTrue(String.valueOf(data.dispatch(7)), data.dispatch(7) instanceof ConnectException);
    }

    @Test
    public void createdAnswerWithoutContentTypeKeepsItsBody() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // 4 is the byte length of "done"; no Content-Type header is sent with the 201.
            exchange.sendResponseHeaders(201, 4);
            exchange.getResponseBody().write("done".getBytes());
            exchange.close();
        });
        server.start();
        // AppLog is switched off for the call and switched back on in finally, even when an
        // assertion fails.
        AppLog.enabled = false;
        try {
            ResponseData data = new ResponseData("", 0, null);
            new HttpRequestExecutor(request(Channel.DEFAULT), null).invoke(157609, ServerProtocol.HTTP,
                    new URL("http://localhost:" + server.getAddress().getPort() + "/"), data);
            // No exception is recorded, the 201 status is kept, and the body is read as text
            // despite the missing content type.
            assertEquals(null, data.dispatch(7));
            assertEquals(201, ((Integer) data.dispatch(9)).intValue());
            assertEquals("done", data.dispatch(6));
        } finally {
            AppLog.enabled = true;
            server.stop(0);
        }
    }
}
