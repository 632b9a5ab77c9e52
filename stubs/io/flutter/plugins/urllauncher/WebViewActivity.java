// Stand-in for the url_launcher plugin's in-app web view screen: shows the "url" extra in a WebView.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Other extras, such as headers and JavaScript settings, are ignored here, unlike the
        // plugin's screen.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
