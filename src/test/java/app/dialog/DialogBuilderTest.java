package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.os.Looper;

import app.fonts.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialog builder (ValueHolder kind 6) makes a dialog showing its message and wiring its buttons. */
@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {
    @Test
    public void builtDialogShowsMessageAndAnswersItsButton() {
        // AppCompat dialogs need a Theme.AppCompat theme, which the bare application context does
        // not carry.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        ValueHolder builder = new ValueHolder(context);
        // The builder's DialogParams live in value; fields set here before createDialog are what
        // the dialog shows and wires.
        DialogParams params = (DialogParams) builder.value;
        List<Integer> clicks = new ArrayList<>();
        params.title = "Title";
        params.message = "Message";
        params.positiveText = "OK";
        params.positiveListener = (dialog, which) -> clicks.add(which);

        AppDialog dialog = builder.createDialog();
        dialog.show();
        assertEquals("Message", dialog.controller.messageView.getText().toString());
        dialog.controller.positiveButton.performClick();
        // Idle the main looper so a listener posted by the click has run before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // -1 is DialogInterface.BUTTON_POSITIVE, the which passed for the positive button.
        assertEquals(List.of(-1), clicks);
    }
}
