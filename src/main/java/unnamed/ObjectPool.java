/*
 * Recycles Poolable objects: acquire takes a pooled instance or builds one with create, and
 * release keeps a returned object only while fewer than 20 are held.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {

    public final Queue<T> pool = SetSnapshots.createQueue(
            20);

    public abstract T create();

    public void release(T object) {
        if (pool.size() < 20) {
            pool.offer(object);
        }
    }

    public T acquire() {
        T object = pool.poll();
        if (object == null) {
            object = create();
        }
        return object;
    }

}
