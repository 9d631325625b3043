/*
 * Drives the JuheApi request helpers through a real HTTP round trip to a local MockWebServer, then
 * checks what each request carried and what its ResultCallback received. One dispatcher answers
 * every request with the response held in the static answer field and records the request in last,
 * so each test sets answer before calling and reads last afterwards. Results come back through
 * Got, which runs the main looper until its onResult has been called. The server and the base-URL
 * property live for the whole class and are set up before the first JuheApi call.
 */
package app.juhe.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import app.util.ResultCallback;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhConstTodayBean;
import stark.common.apis.juhe.bean.JhDreamDetailBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhWeather;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * JuheApi against a local server: JuheApi.instance creates its service once, so one server on
 * 127.0.0.1 serves the whole class and each test sets the answer it gives.
 */
@RunWith(RobolectricTestRunner.class)
public class JuheApiTest implements LifecycleOwner {
    private static MockWebServer server;
    /**
     * Volatile because dispatch runs on the server's own thread, while the tests write answer and
     * read last from the test thread.
     */
    private static volatile MockResponse answer;
    private static volatile RecordedRequest last;
    private LifecycleRegistry lifecycle;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // Every request gets the current answer, whatever its path, so a test that makes two calls
        // changes answer between them.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                last = request;
                return answer;
            }

            @Override
            public MockResponse peek() {
                return answer;
            }
        });
        // Port 0 lets the system pick a free port, so server.url("/") is the only place the real
        // address is known.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The property has to hold this server's root URL before any JuheApi call, because the
        // service is created only once.
        System.setProperty(BaseApiSub.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared before shutdown so the property does not outlive this class's server.
        System.clearProperty(BaseApiSub.BASE_URL_PROPERTY);
        server.shutdown();
    }

    @Before
    public void setUp() {
        // The test itself is the LifecycleOwner passed to every JuheApi call, and each test gets a
        // new registry moved straight to RESUMED.
        lifecycle = new LifecycleRegistry(this);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Sets a plain 200 response with the given JSON body for every request that follows.
     */
    private static void answer(String json) {
        answer = new MockResponse().setBody(json);
    }

    /**
     * The form must begin with key=, carry q=snake and full=1 for the true flag, and leave out cid
     * because it is empty. The two empty objects in result become a two-element list of
     * JhDreamDetailBean.
     */
    @Test
    public void dreamQuerySendsItsFormAndHandsTheResultToTheCallback() throws Exception {
        answer("{\"error_code\":0,\"reason\":\"ok\",\"result\":[{},{}]}");
        Got<List<JhDreamDetailBean>> got = new Got<>();
        JuheApi.queryDreamDetail(this, "snake", "", true, got);
        got.await();

        assertEquals("POST", last.getMethod());
        assertEquals("/dream/query", last.getPath());
        String form = last.getBody().readUtf8();
        assertTrue(form, form.contains("q=snake") && form.contains("full=1") && form.startsWith("key="));
        assertFalse("an empty cid is left out: " + form, form.contains("cid"));
        assertTrue(got.success);
        assertEquals("ok", got.msg);
        assertEquals(2, got.data.size());
        assertTrue(got.data.get(0) instanceof JhDreamDetailBean);
    }

    /**
     * A non-zero error_code turns into a failure: success is false, the reason becomes msg, and
     * data is null even though result is present.
     */
    @Test
    public void nonZeroErrorCodeIsAFailureWithTheReason() throws Exception {
        answer("{\"error_code\":207301,\"reason\":\"no such city\",\"result\":{}}");
        Got<JhWeather> got = new Got<>();
        JuheApi.queryWeather(this, "x", got);
        got.await();
        assertFalse(got.success);
        assertEquals("no such city", got.msg);
        assertNull(got.data);
    }

    /**
     * Answers that carry a string resultcode instead of error_code succeed only for "200". Here
     * "101" fails with its reason and no data, and then "200" passes with a parsed bean.
     */
    @Test
    public void resultcodeAnswersSucceedOnlyWith200() throws Exception {
        answer("{\"resultcode\":\"101\",\"reason\":\"bad ip\",\"result\":{}}");
        Got<JhIpAddrBean> failed = new Got<>();
        JuheApi.queryIpAddr(this, "127.0.0.1", failed);
        failed.await();
        assertFalse(failed.success);
        assertEquals("bad ip", failed.msg);
        assertNull(failed.data);

        answer("{\"resultcode\":\"200\",\"reason\":\"ok\",\"result\":{}}");
        Got<JhIpAddrBean> passed = new Got<>();
        JuheApi.queryIpAddr(this, "127.0.0.1", passed);
        passed.await();
        assertTrue(passed.success);
        assertNotNull(passed.data);
    }

    /**
     * DISCONNECT_AFTER_REQUEST closes the socket once the request is read, so no HTTP response
     * exists. The callback still runs once, with success false, some error message and null data.
     */
    @Test
    public void transportFailureReportsTheErrorWithoutData() throws Exception {
        answer = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        Got<JhWeather> got = new Got<>();
        JuheApi.queryWeather(this, "x", got);
        got.await();
        assertFalse(got.success);
        assertNotNull(got.msg);
        assertNull(got.data);
    }

    /**
     * No server is involved here: ComRetListCallback is fed a parsed JhComRetBean directly. It
     * hands on only result.data, with each element as a map, so index 1 carries title "b".
     */
    @Test
    public void listCallbackHandsOnTheDataArrayOfTheResult() {
        JhComRetBean bean = GsonUtils.fromJson(
                "{\"error_code\":0,\"reason\":\"ok\",\"result\":{\"stat\":1,\"data\":[{\"title\":\"a\"},{\"title\":\"b\"}]}}",
                JhComRetBean.class);
        Got<List<Map<String, Object>>> got = new Got<>();
        new ComRetListCallback(got).onResult(true, null, bean);
        assertTrue(got.success);
        assertEquals(2, got.data.size());
        assertEquals("b", got.data.get(1).get("title"));
    }

    /**
     * consName and type=today travel as query parameters on a GET. The whole body is the bean, so
     * its reason shows both as msg and in data, and a non-zero error_code in that body still means
     * failure with null data.
     */
    @Test
    public void queryConstParsesTheWholeBodyAndChecksItsErrorCode() throws Exception {
        answer("{\"error_code\":0,\"reason\":\"today ok\",\"name\":\"Aries\"}");
        Got<JhConstTodayBean> got = new Got<>();
        JuheApi.queryConstToday(this, "Aries", got);
        got.await();
        assertEquals("GET", last.getMethod());
        assertEquals("Aries", last.getRequestUrl().queryParameter("consName"));
        assertEquals("today", last.getRequestUrl().queryParameter("type"));
        assertTrue(got.success);
        assertEquals("today ok", got.msg);
        assertEquals("today ok", got.data.getReason());

        answer("{\"error_code\":10012,\"reason\":\"bad key\"}");
        Got<JhConstTodayBean> failed = new Got<>();
        JuheApi.queryConstToday(this, "Aries", failed);
        failed.await();
        assertFalse(failed.success);
        assertEquals("bad key", failed.msg);
        assertNull(failed.data);
    }

    /** Keeps the one result a callback gets; await() runs the main looper until it comes. */
    private static class Got<T> implements ResultCallback<T> {
        /**
         * Set by onResult; await stops polling as soon as it is true.
         */
        boolean done;
        boolean success;
        String msg;
        T data;

        @Override
        public void onResult(boolean success, String msg, T data) {
            done = true;
            this.success = success;
            this.msg = msg;
            this.data = data;
        }

        void await() throws InterruptedException {
            // The deadline is ten seconds. The loop exits early once done is set; otherwise the
            // assertion below fails the test.
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                // Runs the tasks queued on the main looper, where the callback is delivered, then
                // sleeps so work on other threads can move on.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no result reached the callback", done);
        }
    }
}
