/*
 * Abstract base that joins AbstractTask with Callable, so subclasses supply call() returning V.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class AbstractCallableTask<V> extends AbstractTask implements Callable<V> {

}
