package resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  public static final int chatItem = com.miretra.android.R.layout.item_recent_conversation_layout;
  public static final int layout_info_message = com.miretra.android.R.layout.layout_info_message;
  public static final int layout_no_data = com.miretra.android.R.layout.layout_no_data;
  public static final int reportOption = com.miretra.android.R.layout.dm_item_report_option;
  public static final int reportUserDialog = com.miretra.android.R.layout.dm_dialog_user_report_success;
}
