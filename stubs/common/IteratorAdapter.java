// Stand-in for the document database client's iterator wrapper: replacement written from its callers.
package common;

import java.util.Iterator;

public final class IteratorAdapter implements Iterator {
    public final Object source;

    public IteratorAdapter(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) source).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) source).next();
    }
}
