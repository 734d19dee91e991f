/*
 * Yields the stored item once, which may be null: hasNext stays true until next has been called,
 * and any later call to next throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator over exactly one element.
 */
public final class SingleItemIterator extends ReadOnlyIterator {

    public final Object item;
    public boolean consumed;

    public SingleItemIterator(Object item) {
        this.item = item;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return item;
    }

}
