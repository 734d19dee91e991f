/*
 * A Callable that, when called, adds item to list through ListUtils.addToList and then returns the
 * same item as the task result.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListAddCallable implements Callable {
    public final Object item;
    public final List list;

    public ListAddCallable(List list, Object item) {
        this.list = list;
        this.item = item;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ListUtils.addToList(this.list, this.item);
        return this.item;
    }
}
