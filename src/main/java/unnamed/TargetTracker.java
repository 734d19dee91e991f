/*
 * Keeps a weakly held set of targets and forwards each lifecycle callback to every target in it.
 * Callers add and remove targets with track and untrack, and clear empties the set.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** The targets of one RequestManager, told of its lifecycle. */
public final class TargetTracker implements LifecycleListener {
    /**
     * Weak keys let a target that nothing else references drop out without untrack; the set is not
     * synchronized.
     */
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void track(Target<?> target) {
        targets.add(target);
    }

    public void untrack(Target<?> target) {
        targets.remove(target);
    }

    @Override
    public void onStart() {
        for (Target<?> target : getAll()) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : getAll()) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : getAll()) {
            target.onDestroy();
        }
    }

    public List<Target<?>> getAll() {
        return SetSnapshots.getSnapshot(targets);
    }

    public void clear() {
        targets.clear();
    }
}
