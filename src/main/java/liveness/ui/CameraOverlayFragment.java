/*
 * Base for the overlay drawn over the camera preview. It inflates the overlay layout, finds the
 * switch-camera, light, back and hint views through abstract finders, and wires them to click
 * listeners. Hint text changes go through setHintText and clearHintText, which treat a
 * NotificationTextView differently from a plain TextView. A light change is passed on to the host
 * camera activity. The overlay also observes the SDK's UI-customization state LiveData, with this
 * fragment as the lifecycle owner.
 */
package liveness.ui;

import app.face.BaseCameraActivity;
import app.face.FaceSdkManager;
import app.face.ScreenUpdater;
import app.facesdk.bridge.UiClickListener;
import theme.ThemeResolver;

import com.ralnevio.facesdk.view.NotificationTextView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class CameraOverlayFragment
extends HostedFragment<CaptureHost> {
    /**
     * Created once per fragment instance with type code 2, so onCreateView registers the same
     * observer object each time.
     */
    public final ScreenUpdater observer = new ScreenUpdater(2, this);
    public View switchCameraButton;
    public View lightButton;
    public View backButton;
    public TextView hintView;
    public ThemeResolver themeResolver;

    public final void clearHintText() {
        TextView view = this.hintView;
        if (view == null) {
            return;
        }
        // A NotificationTextView is handed null and left to handle its own display. A plain
        // TextView is emptied and set to GONE so it takes no layout space.
        if (view instanceof NotificationTextView) {
            ((NotificationTextView) view).setHintText(null);
        } else {
            view.setText(null);
            this.hintView.setVisibility(View.GONE);
        }
    }

    public abstract TextView findHintView(View view);

    public abstract View findLightButton(View view);

    /**
     * The host must be a BaseCameraActivity. When the fragment has no host, only an error is
     * logged, but an overriding subclass still runs its own code after this call.
     */
    public void setLightOn(boolean lightOn) {
        FragmentHost fragmentHost = this.host;
        if (fragmentHost == null) {
            FaceSdkManager.getInstance().logger.error("");
            return;
        }
        ((BaseCameraActivity) fragmentHost).setLightState(lightOn);
    }

    public abstract View findSwitchCameraButton(View view);

    /**
     * Empty hook that receives the light state; CameraScreenFragment overrides it to recolor its
     * views.
     */
    public void applyScreenTheme(boolean lightOn) {
    }

    public final void setHintText(String text) {
        TextView view = this.hintView;
        if (view == null) {
            return;
        }
        // A plain TextView is made VISIBLE whenever this is called, even with null or empty text;
        // a NotificationTextView gets the text as is.
        if (view instanceof NotificationTextView) {
            ((NotificationTextView) view).setHintText(text);
        } else {
            view.setText(text);
            this.hintView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131427368, group, false);
        if (view != null) {
            this.switchCameraButton = this.findSwitchCameraButton(view);
            this.lightButton = this.findLightButton(view);
            // The result is used right away, so a subclass must return a non-null hint view
            // whenever inflation gives a view.
            TextView hint = this.hintView = this.findHintView(view);
            hint.setText(FaceSdkManager.getInstance().getLocalizedString(view.getContext(), this.localizer, 2131689539));
            this.backButton = this.findBackButton(view);
        }
        // findBackButton runs a second time here; in CameraScreenFragment each call repeats
        // findViewById and overwrites backButtonView with the same lookup.
        View button = this.findBackButton(view);
        if (button != null) {
            button.setOnClickListener(new UiClickListener(1, this));
        }
        if ((button = this.switchCameraButton) != null) {
            // Switch-camera uses listener type 0 and the light button uses type 1.
            button.setOnClickListener(new OverlayClickListener(this, 0));
        }
        if ((button = this.lightButton) != null) {
            button.setOnClickListener(new OverlayClickListener(this, 1));
        }
        // With the fragment as LifecycleOwner, LiveData removes this observer when the fragment's
        // lifecycle reaches DESTROYED.
        FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().observe(this, this.observer);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
