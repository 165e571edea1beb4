package app.dm;

/**
 * Ids of the data binding variables and observable properties, as the bindings compare them.
 * A name shares its number with the other names the same setter slot takes.
 */
public class BR {
  public static final int text = 41;
  public static final int subtitle = 46;
  public static final int model = 98;
  public static final int title = 154;
  public static final int customMessage = 158;
  public static final int textMessage = 169;
}
