// Stand-in for the document database client's wrapping iterator over a key set: replacement written from its callers.
package app.camera2;

import java.util.Iterator;

public final class WrappedIterator implements Iterator {
    public final Object delegate;

    public WrappedIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) delegate).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) delegate).next();
    }
}
