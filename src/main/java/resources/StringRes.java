package resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes {
  public static final int comment_input_hint = com.miretra.android.R.string.comment_input_hint;
  public static final int comment_input_hint_with_name = com.miretra.android.R.string.comment_input_hint_with_name;
  public static final int reportedUserName = com.miretra.android.R.string.reportedUserName;
  public static final int user_name_format = com.miretra.android.R.string.user_name_format;
}
