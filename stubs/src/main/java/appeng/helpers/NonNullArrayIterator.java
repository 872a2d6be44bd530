// Stand-in for AE2's NonNullArrayIterator: iterates an array's non-null entries.
package appeng.helpers;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NonNullArrayIterator<E> implements Iterator<E> {
    private final E[] g;
    private int offset = 0;

    public NonNullArrayIterator(E[] o) {
        this.g = o;
    }

    @Override
    public boolean hasNext() {
        while (offset < g.length && g[offset] == null) offset++;
        return offset < g.length;
    }

    @Override
    public E next() {
        if (!hasNext()) throw new NoSuchElementException();
        return g[offset++];
    }
}
