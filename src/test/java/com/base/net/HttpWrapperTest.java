/*
 * Runs HttpWrapper requests against an in-process HttpServer on a free loopback port. Each reply
 * becomes a Message on the main-looper handler, where what carries the task id passed in or an
 * error code and obj carries the reply text. The /echo context returns the reply envelope holding
 * the request method and the parameters as sent, so a test can see how they went out. The last
 * test skips the network and feeds a ready-made reply to CommonBuyerProcess to check its session
 * handling.
 */
package com.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.StandIn;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpWrapperTest {
    private HttpServer server;
    private final List<Message> got = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The Looper recycles a Message after handleMessage returns, so a copy is kept for the
            // assertions.
            got.add(Message.obtain(msg));
        }
    };

    @Before
    public void startServer() throws Exception {
        StandIn.start();
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the method, query and body inside a reply envelope.
        server.createContext("/echo", ex -> {
            InputStream in = ex.getRequestBody();
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            // The data field carries the raw query when there is one and the body otherwise, so a
            // test can tell how the parameters were sent.
            byte[] out = ("{\"result\":0,\"message\":\"" + ex.getRequestMethod() + "\",\"data\":\""
                    + (q == null ? body : q) + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private Message waitForOne() {
        // Waits through StandIn.until on the condition that a message has arrived, then returns
        // the first one.
        StandIn.until(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void postDeliversTheReplyUnderItsTaskId() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000001");
        // post must return a non-empty value, and its reply must arrive under task id 42 with the
        // parameter form-encoded in the body.
        assertFalse(new HttpWrapper().getInstance().post(url("/echo"), params, handler, 42,
                RuntimeEnvironment.getApplication()).isEmpty());
        Message msg = waitForOne();
        assertEquals(42, msg.what);
        CommonData data = CommonBuyerProcess.toCommonData((String) msg.obj);
        assertEquals(0, data.getResult().intValue());
        assertEquals("POST", data.getMessage());
        assertEquals("phone=13800000001", data.getData());
    }

    @Test
    public void getSendsTheParamsAsQuery() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", "abc");
        new HttpWrapper().getInstance().get(url("/echo"), params, handler, 7);
        Message msg = waitForOne();
        assertEquals(7, msg.what);
        CommonData data = CommonBuyerProcess.toCommonData((String) msg.obj);
        assertEquals("GET", data.getMessage());
        assertEquals("sessionKey=abc", data.getData());
    }

    @Test
    public void missingPageAndUnreachableServerArriveAs90007() throws Exception {
        // No context matches this path, so the server answers 404, which must arrive as 90007.
        new HttpWrapper().getInstance().get(url("/nothing-here"), null, handler, 5);
        assertEquals(90007, waitForOne().what);
        got.clear();
        int port = server.getAddress().getPort();
        // With the server stopped, the port refuses connections, which must also arrive as 90007.
        server.stop(0);
        new HttpWrapper().getInstance().get("http://127.0.0.1:" + port + "/echo", null, handler, 5);
        assertEquals(90007, waitForOne().what);
        // A new, unstarted server replaces the stopped one so that stopServer still has a server
        // to stop.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    @Test
    public void aServerThatNeverAnswersArrivesAsTimeout() {
        server.createContext("/slow", ex -> {
            try {
                // The handler sleeps 40 seconds without replying, so only HttpWrapper's own
                // timeout can end the request.
                Thread.sleep(40000);
            } catch (InterruptedException ignored) {
            }
        });
        new HttpWrapper().getInstance().get(url("/slow"), null, handler, 5);
        long end = System.currentTimeMillis() + 45000;
        // Repeats the wait until a message arrives or 45 seconds pass, which is longer than the
        // handler's sleep.
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            try {
                StandIn.until(() -> !got.isEmpty());
            } catch (AssertionError stillWaiting) {
                // the read timeout is longer than one wait
            }
        }
        assertEquals(90000, got.get(0).what);
    }

    @Test
    public void resultOneEndsAStoredSessionAndOpensLogin() {
        // A logged-in user with session key k1 is stored first, so the test can see it being
        // replaced.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveString(Config.CURRENT_LOGIN_USER_INFO,
                "{\"sessionKey\":\"k1\",\"userId\":\"7\",\"level\":2}");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A reply with result 1 under task id 3 is built by hand and passed straight to
        // commonHandleMessageImpl, with no request made.
        Message msg = Message.obtain(handler, 3, "{\"result\":1,\"message\":\"登录失效\",\"data\":\"\"}");
        CommonData data = CommonBuyerProcess.commonHandleMessageImpl(msg, screen, null);
        assertEquals(1, data.getResult().intValue());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After the reply, the stored login must carry Config.TOURIST_SESSTIONKEY instead of k1.
        assertEquals(Config.TOURIST_SESSTIONKEY, RespLogin.getLogin(screen).getSessionKey());
    }
}
