/*
 * Both helpers add the items in order to the given collection, changing it in place, and return
 * that same collection. They stop early if the shared flag in Preconditions is non-zero, and a set
 * simply drops duplicates.
 */
package app.pinning;

import java.util.List;
import java.util.Set;

/**
 * Adds several items to a collection and returns that collection.
 */
public final class CollectionsUtil {

  private CollectionsUtil() {
  }

  public static <T> List<T> addAllToList(List<T> list, T... items) {
    for (T item : items) {
      if (Preconditions.assertTrue != 0) {
        break;
      }
      list.add(item);
    }
    return list;
  }

  public static <T> Set<T> addAllToSet(Set<T> set, T... items) {
    for (T item : items) {
      if (Preconditions.assertTrue != 0) {
        break;
      }
      set.add(item);
    }
    return set;
  }

}
