/*
 * Processing screen with a progress bar, recolored through ProcessingScreenObserver each time the
 * theme state from FaceSdkManager changes.
 */
package app.liveness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.face.FaceSdkManager;
import liveness.ui.HostedFragment;

public final class ProcessingFragment extends HostedFragment {

    @Override
    public final View findBackButton(View view) {
        // no back button here
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and the fragment manager then adds it to
        // container.
        View view = inflater.inflate(R.layout.fragment_processing, container, false);

        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        // The observer keeps the fragment so it can read host resources when resolving colors.
        ProcessingScreenObserver observer = new ProcessingScreenObserver(this, view, progressBar);

        // Observing with the view's lifecycle as owner stops updates once the view is destroyed.
        FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().observe(getViewLifecycleOwner(),
                observer);

        return view;
    }
}
