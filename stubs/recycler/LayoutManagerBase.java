// Stand-in for RecyclerView.LayoutManager with its width as a field: the served LayoutManager does the work.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutManagerBase extends RecyclerView.LayoutManager {
    /** The width of the last layout pass. */
    public int width;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        width = getWidth();
    }
}
