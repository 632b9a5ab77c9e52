/*
 * Walks an ElementList by index and yields keys, per-index entry views or values, depending on
 * kind. The list's modification count is recorded at construction. next and remove throw
 * ConcurrentModificationException whenever the list's count no longer matches that record, and
 * remove raises the record itself to cover its own removal. nextIndex is -1 once the walk is
 * finished. lastReturned is -1 before the first next and again after each remove, so remove is
 * accepted only straight after a next.
 */
package app.camera2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator {
    // 0 yields keys, 1 yields entry views, anything else yields values.
    public final int kind;
    public int expectedModCount;
    public int nextIndex;
    public final ElementList backing;
    public int lastReturned;
    public final ElementList source;

    public CollectionIterator(ElementList list, int kind) {
        this.kind = kind;
        this.source = list;
        this.backing = list;
        this.expectedModCount = list.modCount;
        // Because -1 marks the end, an empty list reports hasNext as false at once.
        this.nextIndex = list.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object element;
        ElementList backing = this.backing;
        if (backing.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.nextIndex;
        this.lastReturned = index;
        switch (this.kind) {
            case 0:
                Object[] keys = this.source.keys;
                keys.getClass();
                element = keys[index];
                break;
            case 1:
                element = new ElementView(this.source, index);
                break;
            default:
                Object[] values = this.source.values;
                values.getClass();
                element = values[index];
                break;
        }
        // Moves past the returned index and switches to -1 once the index reaches the list's size,
        // e.g. with size 3, index 2 leads to -1.
        int following = this.nextIndex + 1;
        if (following >= backing.size) {
            following = -1;
        }
        this.nextIndex = following;
        return element;
    }

    @Override // java.util.Iterator
    public final void remove() {
        ElementList backing = this.backing;
        if (backing.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Preconditions.checkArgument("no calls to next() since the last call to remove()", this.lastReturned >= 0);
        // Keeps in step with the modification count change made by the removal below.
        this.expectedModCount += 32;
        int index = this.lastReturned;
        Object[] keys = backing.keys;
        keys.getClass();
        backing.remove(keys[index]);
        // Steps back one so that the next call reads the index of the removed key, e.g. after next
        // returned index 2, nextIndex goes from 3 to 2.
        this.nextIndex--;
        this.lastReturned = -1;
    }
}
