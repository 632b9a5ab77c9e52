/*
 * Concrete capture result fragment that finds its panels, buttons and texts by fixed resource ids.
 * It fills the labels with localized strings and shows one or both error lines depending on the
 * message ids it receives. The parent onCreateView calls the overridden bindViews, which caches
 * the prompt panel's children and sets their text. This class's onCreateView then looks up the
 * error texts again from the root and also finds the progress bar. bindViews starts observing the
 * UI-customization state, and stopObserving removes that same observer.
 */
package liveness.ui;

import app.face.FaceSdkManager;
import app.face.ScreenUpdater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LivenessFragment extends BaseCaptureFragment {
    /**
     * Type code 3; keeping a single instance lets stopObserving remove exactly the observer that
     * bindViews registered.
     */
    public final ScreenUpdater observer = new ScreenUpdater(3, this);
    public ImageButton backButton;
    public View closeButtonView;
    public View statusView;
    public View promptPanel;
    public TextView titleLabel;
    public TextView hintTextView;
    public TextView primaryErrorText;
    public View animationPanel;
    public TextView subHintText;
    public Button retryButton;
    public TextView secondaryErrorText;
    public ImageView animationImage;
    public ProgressBar progressBar;

    @Override
    public final View findBackButton(View view) {
        return view.findViewById(2131230882);
    }

    /**
     * Needs onCreateView to have set both error texts. For null input, both known ids are
     * substituted and an error is logged, so both lines show. For exactly one id: {2131689557}
     * shows secondaryErrorText and hides primaryErrorText with GONE; any other single id does the
     * reverse. Any other length, including 0, shows both.
     */
    @Override
    public final void showErrorMessages(int[] messageIds) {
        View view;
        if (messageIds == null) {
            messageIds = new int[]{2131689557, 2131689559};
            FaceSdkManager.getInstance().logger.error("Not defined error caught");
        }
        if (messageIds.length == 1) {
            if (messageIds[0] == 2131689557) {
                this.secondaryErrorText.setVisibility(View.VISIBLE);
                view = this.primaryErrorText;
            } else {
                this.primaryErrorText.setVisibility(View.VISIBLE);
                view = this.secondaryErrorText;
            }
            view.setVisibility(View.GONE);
        } else {
            this.primaryErrorText.setVisibility(View.VISIBLE);
            this.secondaryErrorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View findCloseButton(View view) {
        return view.findViewById(2131230834);
    }

    @Override
    public final View findStatusPanel(View view) {
        return view.findViewById(2131230969);
    }

    @Override
    public final View findRetryButton(View view) {
        return view.findViewById(2131230980);
    }

    @Override
    public final View findPromptPanel(View view) {
        return view.findViewById(2131230979);
    }

    @Override
    public final View findAnimationPanel(View view) {
        return view.findViewById(2131231087);
    }

    /**
     * Calling super first attaches the button listeners and sets statusPanel, retryPanel and
     * contentPanel. This override then looks the same ids up again for its own fields.
     */
    @Override
    public final void bindViews(View view) {
        super.bindViews(view);
        // titleLabel is the only lookup here that is checked for null. The other prompt-panel
        // children are used directly, so the layout must contain them.
        TextView textView = (this.statusView = view.findViewById(2131230969)).findViewById(2131230936);
        this.titleLabel = textView;
        if (textView != null) {
            textView.setText(FaceSdkManager.getInstance().getLocalizedString(view.getContext(), this.localizer, 2131689555));
        }
        // The same child is stored below as hintTextView, and the next one as subHintText, so
        // those fields hold the views whose text is set here.
        textView = (this.promptPanel = view.findViewById(2131230979)).findViewById(2131231059);
        textView.setText(FaceSdkManager.getInstance().getLocalizedString(view.getContext(), this.localizer, 2131689560));
        textView = this.promptPanel.findViewById(2131230901);
        textView.setText(FaceSdkManager.getInstance().getLocalizedString(view.getContext(), this.localizer, 2131689558));
        // primaryErrorText is assigned here and again from the root view in onCreateView; the
        // later assignment is the one that stays.
        this.primaryErrorText = textView = this.promptPanel.findViewById(2131231035);
        textView.setText(FaceSdkManager.getInstance().getLocalizedString(view.getContext(), this.localizer, 2131689559));
        // Not stored here; onCreateView later stores the root-level lookup of this same id as
        // secondaryErrorText.
        textView = this.promptPanel.findViewById(2131230881);
        textView.setText(FaceSdkManager.getInstance().getLocalizedString(view.getContext(), this.localizer, 2131689557));
        Button button = this.retryButton = this.promptPanel.findViewById(2131230980);
        button.setText(FaceSdkManager.getInstance().getLocalizedString(view.getContext(), this.localizer, 2131689556));
        // backButton is searched only inside the prompt panel, whereas findBackButton searches the
        // whole view.
        this.backButton = this.promptPanel.findViewById(2131230882);
        this.hintTextView = this.promptPanel.findViewById(2131231059);
        this.subHintText = this.promptPanel.findViewById(2131230901);
        this.animationImage = (this.animationPanel = view.findViewById(2131231087)).findViewById(2131230919);
        this.closeButtonView = view.findViewById(2131230834);
        // stopObserving removes this observer explicitly; otherwise LiveData drops it when the
        // fragment's lifecycle is destroyed.
        FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().observe(this, this.observer);
    }

    @Override
    public final void stopObserving() {
        FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().removeObserver(this.observer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // super inflates the layout and runs bindViews, so every field set there exists before the
        // lookups below; a null view is passed straight through.
        View view = super.onCreateView(inflater, group, bundle);
        if (view == null) {
            return null;
        }
        this.primaryErrorText = view.findViewById(2131231035);
        this.secondaryErrorText = view.findViewById(2131230881);
        // progressBar is found only here, never in bindViews.
        this.progressBar = view.findViewById(2131230970);
        return view;
    }
}
