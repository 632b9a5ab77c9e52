/*
 * An Observer whose kind sets its reaction to a changed value. Kind 0 hands the value to the
 * target's dispatcher inside a PostedTask of kind 1. Any other kind treats the value as a
 * lifecycle owner and, when the target fragment shows a dialog, makes the fragment's view the
 * dialog's content view.
 */
package app.tasks;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class Message implements Observer<Object> {
    public final int kind;
    public final Object target;

    public Message(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ((ChangeObserver) this.target).dispatcher.post(new PostedTask(this, 1, value));
                return;
            default:
                LifecycleOwner owner = (LifecycleOwner) value;
                // Nothing happens on a null owner or when the fragment doesn't show a dialog.
                if (owner != null) {
                    DialogFragment dialogFragment = (DialogFragment) this.target;
                    if (dialogFragment.getShowsDialog()) {
                        View view = dialogFragment.requireView();
                        // A view that already has a parent cannot be added to the dialog, so this
                        // fails at once with IllegalStateException.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        // With a null dialog, the view is left unattached and no error is raised.
                        if (dialogFragment.getDialog() != null) {
                            // The debug line is written only when the FragmentManager tag is
                            // loggable at DEBUG level.
                            if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                            }
                            dialogFragment.getDialog().setContentView(view);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
