/*
 * Runs RequestHelper.postForResult against a local HTTP server that decrypts what the SDK sends
 * and replies with a preset answer. The server and the SDK share one key, so the tests can read
 * the encrypted body and Authorization header and can encrypt answers the SDK accepts. post waits
 * for onFinish and checks that exactly three callbacks ran with start first. Each test then checks
 * the middle event, which is the success or the failure.
 */
package com.rich.czlylibary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.manager.RequestHelper;
import com.rich.czlylibary.sdk.MiguCzlySDK;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.czlylibary.utils.TextCipher;
import com.sun.net.httpserver.HttpServer;
import com.zendarel.wear.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The SDK's request rules, through RequestHelper as HttpClientManager calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestHelperTest {
    /**
     * Used both as the SDK key and as the server's cipher key. The Authorization header also
     * carries it as chCode.
     */
    private static final String KEY = "test-key";

    private HttpServer server;
    /**
     * Written on the test thread and read on the server's thread, hence volatile. The received
     * fields go the other way.
     */
    private volatile String answer;
    private volatile String receivedBody;
    private volatile String receivedAuth;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and url() reads that port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            TextCipher cipher;
            try {
                cipher = new TextCipher(KEY);
                // Any failure is rethrown unchecked because the handler may only throw
                // IOException.
                receivedBody = cipher.decrypt(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                receivedAuth = cipher.decrypt(exchange.getRequestHeaders().getFirst("Authorization"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The answer goes out as stored. Every test encrypts it itself except the
            // unreadable-answer test.
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        MiguCzlySDK.getInstance().init(RuntimeEnvironment.getApplication());
        // The device id and uid set here reappear in the Authorization header checked below.
        MiguCzlySDK.getInstance().setSmartDeviceId("dev-1").setUid("uid-1").setKey(KEY);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String encrypted(String json) throws Exception {
        return new TextCipher(KEY).encrypt(json);
    }

    private void post(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("musicId", "42");
        RequestHelper.postForResult(url, Result.class, params, new ResultCallback<Result>() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(Result result) {
                events.add("success " + result.getResMsg());
            }

            @Override
            public void onFailed(String code, String msg) {
                events.add("failed " + code + " " + msg);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        TestSupport.waitFor("the request's end", () -> events.contains("finish"));
        // Three events means start, one outcome and finish, so get(1) is always the outcome.
        assertEquals(3, events.size());
        assertEquals("start", events.get(0));
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/song/info";
    }

    @Test
    public void successCarriesTheDecryptedAnswerAndSendsEncryptedBodyAndAuth() throws Exception {
        answer = encrypted("{\"resCode\":\"000000\",\"resMsg\":\"ok\"}");
        post(url());
        assertEquals("success ok", events.get(1));
        assertEquals("42", new org.json.JSONObject(receivedBody).getString("musicId"));
        // The header decrypts to OEPAUTH followed by chCode, smartDeviceId and uid in that order.
        // Only this prefix is checked; later fields are not.
        assertTrue(receivedAuth, receivedAuth.startsWith("OEPAUTH chCode=\"" + KEY + "\",smartDeviceId=\"dev-1\",uid=\"uid-1\","));
    }

    @Test
    public void otherResCodeIsAFailureWithItsCodeAndMessage() throws Exception {
        // Any resCode other than 000000 reaches onFailed with that code, and the message is
        // carried along.
        answer = encrypted("{\"resCode\":\"300002\",\"resMsg\":\"no membership\"}");
        post(url());
        assertTrue(events.get(1), events.get(1).startsWith("failed 300002 ") && events.get(1).contains("no membership"));
    }

    @Test
    public void transportFailureGives70000() {
        // With the server stopped, the connection is refused. That gives code 70000 and a message
        // beginning with the exception's class name.
        server.stop(0);
        post(url());
        assertTrue(events.get(1), events.get(1).startsWith("failed 70000 java.net.ConnectException"));
    }

    @Test
    public void unreadableAnswerGives90000() {
        // The answer is plain JSON, not encrypted, so decryption fails even though resCode says
        // 000000, giving code 90000.
        answer = "{\"resCode\":\"000000\"}";
        post(url());
        assertEquals("failed 90000 decrypt failed!", events.get(1));
    }
}
