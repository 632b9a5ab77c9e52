// Stand-in for the dialog's key listener, under the name the files use.
package app.keys;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
