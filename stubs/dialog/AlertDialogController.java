// Stand-in for AppCompat's AlertController (the alert dialog's title, message, list and button
// state, and the handler its button messages go through), under the name the files use.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class AlertDialogController {
    public final Context context;
    public final AppCompatDialog dialog;
    public final Handler handler;
    public final int listLayout = androidx.appcompat.R.layout.abc_select_dialog_material;
    public final int singleChoiceItemLayout = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public final int listItemLayout = androidx.appcompat.R.layout.select_dialog_item_material;
    /** Handles a tap on any of the three buttons (AppCompat's button handler). */
    public final View.OnClickListener buttonHandler = new app.face.ClickDispatcher(1, this);
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;

    public AlertDialogController(Context context, AppCompatDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        // A button message carries its listener; message 1 carries the dialog to dismiss.
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            }
            return true;
        });
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = listener != null ? handler.obtainMessage(whichButton, listener) : null;
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /** Lays out title (or custom title), message, list and buttons in the dialog. */
    public void installContent() {
        // Builds the views in code, where AppCompat inflates its alert dialog layout and fills
        // that in.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (customTitleView != null) {
            root.addView(customTitleView);
        } else if (title != null) {
            iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
            root.addView(iconView);
            titleView = new TextView(context);
            titleView.setText(title);
            root.addView(titleView);
        }
        if (message != null) {
            messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        positiveButton = addButton(root, positiveText);
        negativeButton = addButton(root, negativeText);
        neutralButton = addButton(root, neutralText);
        dialog.setContentView(root);
    }

    private Button addButton(LinearLayout root, CharSequence text) {
        // Without text there is no button here and the field stays null. AppCompat keeps the
        // layout's button and hides it.
        if (text == null) {
            return null;
        }
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(buttonHandler);
        root.addView(button);
        return button;
    }
}
