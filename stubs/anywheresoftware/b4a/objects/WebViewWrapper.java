// Stand-in for the anywheresoftware.b4a runtime: a web view.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    /** Shows the page with the assets as its base, so file:///android_asset/ images load. */
    public void LoadHtml(String html) {
        view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
