/*
 * Pool factory that makes empty lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListFactory<T> implements FactoryPools.Factory<List<T>> {
	@Override
	public List<T> create() {
		// Each call returns a new, independent ArrayList.
		return new ArrayList<>();
	}
}
