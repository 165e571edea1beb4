package binding;

/**
 * Ids of the data binding variables and observable properties, as the bindings compare them.
 * A name shares its number with the other names the same setter slot takes.
 */
public class BR {
  public static final int profileImageURL = 166;
}
