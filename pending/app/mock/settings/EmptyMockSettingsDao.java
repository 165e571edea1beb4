/*
 * Supplies a typed empty list of classes through one static helper method.
 */
package app.mock.settings;

import java.util.Collections;
import java.util.List;

public final class EmptyMockSettingsDao {

  public static List<Class<?>> getEmptyClassList() {
    return Collections.<Class<?>>emptyList();
  }
}
