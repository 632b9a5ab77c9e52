// Stand-in for an item ordered by its index, under the name the files use.
package app.items;

public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
