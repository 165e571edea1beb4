package app.club.revamp;

/**
 * Ids of the data binding variables and observable properties, as the bindings compare them.
 * A name shares its number with the other names the same setter slot takes.
 */
public class BR {
  public static final int boundViewModel = 10;

  public static final int clubInfo = 11;

  public static final int description = 12;

  public static final int item = 98;

  public static final int response = 98;
}
