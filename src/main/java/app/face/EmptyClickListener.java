package app.face;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
