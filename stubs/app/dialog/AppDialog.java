// Stand-in for AppCompat's AlertDialog: an AppCompat dialog whose controller lays out its content.
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialog;

public final class AppDialog extends AppCompatDialog {
    public final DialogController controller;

    public AppDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        this.controller = new DialogController(getContext(), this);
    }

    /** A theme resource id is kept; anything else resolves to the context theme's alert dialog theme. */
    public static int resolveTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xff) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }
}
