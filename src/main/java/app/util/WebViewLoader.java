/*
 * Loads a link into a WebView according to its form: an empty link shows a string resource, a link
 * ending in .mp4 is wrapped in an HTML video tag, a link whose extension maps to an image MIME
 * type is wrapped in a zoomable img tag, and any other link is loaded directly. The installed
 * WebViewClient keeps http and https navigation inside the WebView, hands other schemes to the
 * system through ACTION_VIEW, and forwards page-finished events to the optional callback.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Brirofen.recipes.R;

public class WebViewLoader {

    public static void loadWebContent(final Activity activity, WebView webView, String link, final PageFinishedCallback callback) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (callback != null) {
                    callback.onPageLoaded(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps http and https pages in this
                // WebView; other schemes such as tel: go to an external app, and a failure such as
                // no matching app is only printed.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        String html;
        if (TextUtils.isEmpty(link)) {
            html = activity.getResources().getString(R.string.common_empty_link_tip);
            webView.loadData(html, "text/html", "UTF-8");
        } else {
            // The match is case-sensitive and covers the whole link, so a link with a query string
            // after .mp4 falls through to the later branches.
            if (link.endsWith(".mp4")) {
                // Lets the video start without a user tap.
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                // %% produces a literal percent sign in String.format, giving width and height of
                // 100%.
                html = String.format("<video controls controlslist=\"nodownload nofullscreen\" " +
                        "width=\"100%%\" height=\"100%%\" src=\"%s\"></video>", link);
                webView.loadData(html, "text/html", "UTF-8");
            } else if (isImageUrl(link)) {
                WebSettings settings = webView.getSettings();
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                html = String.format("<img width=\"100%%\" height=\"100%%\" src=\"%s\"></img>", link);
                webView.loadData(html, "text/html", "UTF-8");
            }else {
                webView.loadUrl(link);
            }


        }
    }

    private static boolean isImageUrl(String url) {
        // Takes the text after the last dot, e.g. "photo.png" gives "png" and image/png; text the
        // MIME map does not know, such as "png?x=1", makes the link count as non-image.
        int idx = url.lastIndexOf(".");
        if (idx < 0) {
            return false;
        }
        String extension = url.substring(idx + 1);
        String contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (TextUtils.isEmpty(contentType)) {
            return false;
        }
        return contentType.startsWith("image");
    }

    /**
     * Optional hook; passing null skips page-finished notifications.
     */
    public static abstract class PageFinishedCallback {

        public abstract void onPageLoaded(WebView view, String url);
    }
}
