package app;

/**
 * Ids of the data binding variables and observable properties, as the bindings compare them.
 * A name shares its number with the other names the same setter slot takes.
 */
public class BR {
  public static final int _all = 0;
  public static final int buttonText = 14;
  public static final int message = 48;
  public static final int hint = 58;
  public static final int model = 98;
  public static final int reportOption = 98;
  public static final int viewModel = 151;
  public static final int title = 154;
  public static final int errorText = 160;
  public static final int replyTo = 167;
}
