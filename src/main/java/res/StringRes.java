/*
 * Gives the chat screens' string ids short constant names, usable wherever an int string resource
 * id is expected, such as Context.getString or TextView.setText. Each value is read from the app's
 * R.string class, so renaming or removing one of those string resources makes this class fail to
 * compile.
 */
package res;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes {
  public static final int chat3_add_group = com.miretra.android.R.string.chat3_add_group;
  public static final int chat3_admin = com.miretra.android.R.string.chat3_admin;
  public static final int chat3_banned = com.miretra.android.R.string.chat3_banned;
  public static final int chat3_join_group = com.miretra.android.R.string.chat3_join_group;
  public static final int chat3_kick = com.miretra.android.R.string.chat3_kick;
  public static final int chat3_left_group = com.miretra.android.R.string.chat3_left_group;
  public static final int chat3_moderator = com.miretra.android.R.string.chat3_moderator;
  public static final int chat3_participant = com.miretra.android.R.string.chat3_participant;
  public static final int chat3_remove_moderator = com.miretra.android.R.string.chat3_remove_moderator;
  public static final int chat3_unban = com.miretra.android.R.string.chat3_unban;
  public static final int chat4_last_message_from_you = com.miretra.android.R.string.chat4_last_message_from_you;
}
