/*
 * Robolectric test for WebViewLoader.loadWebContent, which chooses how to load a link into a
 * WebView. The shadow records the last data or URL loaded. An empty link shows the empty-link tip
 * as data, a null link loads no URL, an .mp4 link is wrapped in a full-width video element, a .jpg
 * link in an img element, and a page link is loaded as a URL.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ShadowWebView load(String link) {
        WebView webView = new WebView(activity);
        // Each call uses a new WebView, so the shadow holds only this link's load.
        WebViewLoader.loadWebContent(activity, webView, link, null);
        return shadowOf(webView);
    }

    @Test
    public void emptyVideoImageAndOtherLinksEachLoadTheirOwnWay() {
        ShadowWebView empty = load("");
        assertEquals(activity.getString(com.Brirofen.recipes.R.string.common_empty_link_tip), empty.getLastLoadData().data);
        // A null link loads no URL.
        assertNull(load(null).getLastLoadedUrl());

        String video = load("http://recipes.example/v/1.mp4").getLastLoadData().data;
        assertTrue(video, video.startsWith("<video") && video.contains("width=\"100%\"")
                && video.contains("src=\"http://recipes.example/v/1.mp4\""));

        String image = load("http://recipes.example/img/1.jpg").getLastLoadData().data;
        assertTrue(image, image.startsWith("<img") && image.contains("src=\"http://recipes.example/img/1.jpg\""));

        ShadowWebView page = load("http://recipes.example/page.html");
        assertEquals("http://recipes.example/page.html", page.getLastLoadedUrl());
        // A page link goes through loadUrl and loads no data.
        assertNull(page.getLastLoadData());
    }
}
