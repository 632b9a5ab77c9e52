/*
 * Base for the capture result fragment. It inflates a fixed layout, asks the subclass to locate
 * its buttons and panels, and wires the back, retry and close buttons to click listeners. Each
 * finder may return null, and then that button simply gets no listener.
 */
package liveness.ui;

import app.facesdk.bridge.UiClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCaptureFragment
extends HostedFragment<CaptureFragmentListener> {
    public View statusPanel;
    public View contentPanel;
    public View retryPanel;

    public abstract View findAnimationPanel(View view);

    public abstract View findCloseButton(View view);

    public abstract View findRetryButton(View view);

    public abstract View findStatusPanel(View view);

    public abstract View findPromptPanel(View view);

    /**
     * Listeners are attached before the panel fields are assigned, so an override that calls super
     * first finds both done. Retry gets listener type 0 and close gets type 1. retryPanel holds
     * whatever findPromptPanel returns.
     */
    public void bindViews(View view) {
        View button = this.findBackButton(view);
        if (button != null) {
            button.setOnClickListener(new UiClickListener(1, this));
        }
        button = this.findRetryButton(view);
        if (button != null) {
            button.setOnClickListener(new ActivityClickListener(this, 0));
        }
        if ((button = this.findCloseButton(view)) != null) {
            button.setOnClickListener(new ActivityClickListener(this, 1));
        }
        this.statusPanel = this.findStatusPanel(view);
        this.retryPanel = this.findPromptPanel(view);
        this.contentPanel = this.findAnimationPanel(view);
    }

    public abstract void showErrorMessages(int[] messageIds);

    /**
     * Does nothing here; a subclass that registers a LiveData observer removes it in its override.
     */
    public void stopObserving() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is not attached to the container (false) because the fragment manager
        // attaches it; bindViews runs on the still-detached tree.
        View view = layoutInflater.inflate(2131427369, viewGroup, false);
        this.bindViews(view);
        return view;
    }
}
