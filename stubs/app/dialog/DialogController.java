// Stand-in for AppCompat's AlertController as the dialog builder sees it (the same controller).
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import dialog.AlertDialogController;

public final class DialogController extends AlertDialogController {
    public DialogController(Context context, AppCompatDialog dialog) {
        super(context, dialog);
    }
}
