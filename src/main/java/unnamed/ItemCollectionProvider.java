package unnamed;

import java.util.Collection;

/**
 * Source of the items that make up a collection.
 */
public interface ItemCollectionProvider {

  /**
   * Gets the items of the collection.
   */
  Collection<? extends CollectionItem> getItems();

}
