package app.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import io.flutter.plugins.urllauncher.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The url launcher's in-app web view closes on its close broadcast only. */
@RunWith(RobolectricTestRunner.class)
public class WebViewCloseTest {
    @Test
    public void closeBroadcastFinishesTheWebView() {
        // setup() takes the activity through its start, so the receiver acts on a live activity.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "http://127.0.0.1/")).setup().get();
        SwitchingReceiver receiver = new SwitchingReceiver(3, activity);
        // Any other action leaves the web view open.
        receiver.onReceive(activity, new Intent("other action"));
        assertFalse(activity.isFinishing());
        // Only the close action finishes it.
        receiver.onReceive(activity, new Intent("close action"));
        assertTrue(activity.isFinishing());
    }
}
