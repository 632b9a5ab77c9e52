package app.face;

import android.view.View;

import com.ralnevio.facesdk.LivenessCaptureActivity;

/**
 * Click listener that does nothing beyond forcing LivenessCaptureActivity class initialization.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored = LivenessCaptureActivity.DEFAULT_VALUE;
    }
}
