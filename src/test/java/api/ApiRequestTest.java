/*
 * Robolectric tests that send real requests through the API classes and AppHttpClient to the
 * server the Backend rule provides. Each call goes through Answer.of, whose code, msg, data and
 * onMainThread fields the tests then read. The cases cover a successful book detail, a failure
 * code from the server, a response body that is not an envelope, and a port with nothing
 * listening.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.AppHttpClient;
import app.http.JsonResponseCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.cache.CacheMode;
import com.solritec.fqyd.read.server.net.HttpMethod;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import host.ApiHosts;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests through api/* and AppHttpClient reach their callback on the main thread, failures included. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    /**
     * The rule is applied around each test method.
     */
    @Rule public Backend backend = new Backend();

    @Test
    public void bookDetailDeliversTheUnwrappedDataOnTheMainThread() {
        // The returned data must be the inner book object only: book_id and title sit at its top
        // level.
        Answer a = Answer.of(cb -> BookListApi.getInstance().getBookDetail("1001", 0, cb));
        assertEquals(200, a.code);
        assertTrue(a.onMainThread);
        JsonObject book = JsonParser.parseString(a.data).getAsJsonObject();
        assertEquals("1001", book.get("book_id").getAsString());
        assertEquals("雾港灯塔", book.get("title").getAsString());
    }

    @Test
    public void failuresReachTheCallbackOnTheMainThread() throws Exception {
        // the server's failure code and message, no data
        Answer removed = Answer.of(cb -> BookListApi.getInstance().getBookDetail("9999", 0, cb));
        // Book id 9999 yields the server's failure code 7000 and its message, still delivered on
        // the main thread.
        assertEquals(7000, removed.code);
        assertEquals("该书已下架", removed.msg);
        assertTrue(removed.onMainThread);

        // an answer that is no envelope (a web page) is a failure, not data
        Answer page = Answer.of(cb -> AppHttpClient.getInstance().request(HttpMethod.GET,
                ApiService.getInstance().getPrivacyUrl(), "page", null, CacheMode.DEFAULT, true, cb));
        // The privacy URL answers with a page rather than an envelope, which must surface as
        // CODE_NETWORK_ERROR instead of as data.
        assertEquals(JsonResponseCallback.CODE_NETWORK_ERROR, page.code);

        // nothing listens: a network failure
        int closedPort;
        // Binding to port 0 picks a free loopback port. Once try-with-resources has closed the
        // socket, nothing listens there, so later connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Every later request in this test goes to the closed port, because setOrigin changes the
        // static origin.
        ApiHosts.setOrigin("http://127.0.0.1:" + closedPort);
        Answer down = Answer.of(cb -> BookListApi.getInstance().getBookDetail("1001", 0, cb));
        assertEquals(JsonResponseCallback.CODE_NETWORK_ERROR, down.code);
        assertTrue(down.onMainThread);
    }
}
