// Stand-in for a collection library's value with its position, under the name the files use.
package app.index;

@SuppressWarnings("rawtypes")
public final class IndexedValue {
    public final Comparable value;
    public final int index;

    public IndexedValue(Comparable value, int index) {
        this.value = value;
        this.index = index;
    }
}
