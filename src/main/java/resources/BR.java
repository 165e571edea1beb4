package resources;

/**
 * Ids of the data binding variables and observable properties, as the bindings compare them.
 * A name shares its number with the other names the same setter slot takes.
 */
public class BR {
  public static final int _all = 0;
  public static final int subtitle = 46;
  public static final int showEmpty = 82;
  public static final int declinedRequests = 98;
  public static final int replyData = 98;
  public static final int reportUser = 98;
  public static final int viewModel = 151;
  public static final int title = 154;
  public static final int customMessage = 158;
  public static final int messageText = 165;
  public static final int textMessage = 169;
}
