/*
 * Base fragment that keeps its hosting activity and the SDK's localization object while it is
 * attached. It clears both on detach, so subclasses see a null host and localizer outside that
 * window.
 */
package liveness.ui;

import app.face.FaceSdkManager;
import app.facesdk.bridge.ResponseJson;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.Reference;

public abstract class HostedFragment<T extends FragmentHost>
extends Fragment {
    /**
     * Set only when the activity implements FragmentHost. Otherwise it stays null, which is why
     * the click handlers check it before casting.
     */
    public FragmentHost host;
    public ResponseJson localizer;

    public abstract View findBackButton(View view);

    public final Activity getHostActivity() {
        return this.getActivity();
    }

    public final Resources getHostResources() {
        return this.getResources();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = this.getActivity();
        if (activity instanceof FragmentHost) {
            this.host = (FragmentHost) activity;
        }
        // localizationRef is a java.lang.ref.Reference, so get() returns null once the reference
        // is cleared, and then localizer is null as well.
        Reference activityRef = FaceSdkManager.getInstance().localizationRef;
        if (activityRef != null) {
            this.localizer = (ResponseJson) activityRef.get();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.host = null;
        this.localizer = null;
    }
}
