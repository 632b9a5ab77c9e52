// Stand-in for RecyclerView's ViewBoundsCheck.Callback, under the names the files use.
package recycler;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildAt(int index);

    /** The parent's start edge. */
    int getChildCount();

    /** The parent's end edge. */
    int getAvailableWidth();

    int calculateLeft(View view);

    int calculateRight(View view);
}
