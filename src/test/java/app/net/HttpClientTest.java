/*
 * Robolectric tests for the callback contract of HttpClient.companion.get. One recorder callback
 * appends a text form of each outcome to calls and counts down a latch, and the test thread waits
 * up to 10 s on that latch because the answer arrives on another thread. A failure before any
 * response is expected as onFailure(-100, exception), a JSON body as onSuccess, and a non-JSON
 * body as onFailure with its HTTP status and a JSONException.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tagapi.TagApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * StringBuffer is synchronized, and the latch countdown follows each append, so the test
     * thread sees the callback thread's text after await returns.
     */
    private final StringBuffer calls = new StringBuffer();
    /**
     * Not final, so each request in a loop can wait on a new latch.
     */
    private CountDownLatch answered = new CountDownLatch(1);

    private final HttpCallback recorder = new HttpCallback() {
        @Override
        public void onSuccess(String data) {
            calls.append("success ").append(data);
            answered.countDown();
        }

        @Override
        public void onFailure(int code, Throwable throwable) {
            calls.append(code).append(' ').append(throwable.getClass().getSimpleName());
            answered.countDown();
        }
    };

    @Test
    public void failureBeforeAnyResponseGivesCodeMinus100() throws Exception {
        // stubs/hosts resolves only the app's three names; any other host fails before a response.
        HttpClient.companion.get("http://unknown.example/api/tag/getChildTagList/jR2sRcRUzlq", recorder);
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals("-100 " + UnknownHostException.class.getSimpleName(), calls.toString());
    }

    @Test
    public void jsonAnswersAreDeliveredAndOtherAnswersFailWithTheirStatus() throws Exception {
        // Starts the local TagApiServer on port 80 to answer requests to the recipes host.
        TagApiServer.start(80);
        try {
            HttpClient.companion.get("http://recipes.example/api/tag/getTagResourceList/none", recorder);
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            assertEquals("success {\"data\":[]}", calls.toString());

            // Each entry is "path status". A 200 image and a 404 page both fail with their status
            // because neither body is JSON.
            for (String page : new String[]{"img/1.png 200", "no/such/page 404"}) {
                calls.setLength(0);
                // A latch that has counted down stays open, so each request needs a new one.
                answered = new CountDownLatch(1);
                HttpClient.companion.get("http://recipes.example/" + page.split(" ")[0], recorder);
                assertTrue(answered.await(10, TimeUnit.SECONDS));
                assertEquals(page.split(" ")[1] + " JSONException", calls.toString());
            }
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            TagApiServer.stop();
        }
    }
}
