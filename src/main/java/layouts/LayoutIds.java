/*
 * Maps layout resources onto camelCase names for the screens, dialogs, bottom sheets and list rows
 * that inflate them. Every field is a public static final int copied from an R.layout value. The
 * class holds no other state and has no methods, so it serves only as a lookup table of ids.
 */
package layouts;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  /**
   * Each value is a bare int with no layout-resource annotation, so tools cannot check that a
   * field is passed only where a layout id is expected.
   */
  public static final int activityDmStartFlow = com.miretra.android.R.layout.activity_dm_start_flow;
  public static final int blockDialogBottomSheet = com.miretra.android.R.layout.block_dialog_bottom_sheet;
  /**
   * Holds the same id as itemDeclinedRequest, so both inflate item_declined_request. Each field
   * must be edited on its own if that row should get another layout.
   */
  public static final int declinedRequest = com.miretra.android.R.layout.item_declined_request;
  public static final int dmDialogMoreActionsBottomSheet = com.miretra.android.R.layout.dm_dialog_more_actions_bottom_sheet;
  public static final int dmDialogReportBottomSheet = com.miretra.android.R.layout.dm_dialog_report_bottom_sheet;
  public static final int dmDialogUserReportSuccess = com.miretra.android.R.layout.dm_dialog_user_report_success;
  public static final int dmItemReportOption = com.miretra.android.R.layout.dm_item_report_option;
  public static final int dmReportReasonBottomSheet = com.miretra.android.R.layout.dm_report_reason_bottom_sheet;
  public static final int dmUserListFragment = com.miretra.android.R.layout.dm_user_list_fragment;
  public static final int fragmentDeclinedRequests = com.miretra.android.R.layout.fragment_declined_requests;
  public static final int fragmentDmFlowEntry = com.miretra.android.R.layout.fragment_dm_flow_entry;
  public static final int fragmentRecentConversationList = com.miretra.android.R.layout.fragment_recent_conversation_list;
  public static final int fragmentUserChatHistory = com.miretra.android.R.layout.fragment_user_chat_history;
  public static final int itemDeclinedRequest = com.miretra.android.R.layout.item_declined_request;
  public static final int itemDmUser = com.miretra.android.R.layout.item_dm_user;
  public static final int itemEmpty = com.miretra.android.R.layout.item_empty;
  public static final int itemReceivedMessage = com.miretra.android.R.layout.item_received_message;
  public static final int itemReceivedReplyMessage = com.miretra.android.R.layout.item_received_reply_message;
  public static final int itemRecentConversationLayout = com.miretra.android.R.layout.item_recent_conversation_layout;
  public static final int itemSentMessage = com.miretra.android.R.layout.item_sent_message;
  public static final int itemSentReplyMessage = com.miretra.android.R.layout.item_sent_reply_message;
  public static final int layoutDeleteDialogFragment = com.miretra.android.R.layout.layout_delete_dialog_fragment;
  public static final int layoutInfoMessage = com.miretra.android.R.layout.layout_info_message;
  public static final int layoutNoData = com.miretra.android.R.layout.layout_no_data;
  public static final int layoutSnackbarDm = com.miretra.android.R.layout.layout_snackbar_dm;
  /**
   * Holds the same id as itemDmUser, so inflating userName or itemDmUser gives the same
   * item_dm_user layout.
   */
  public static final int userName = com.miretra.android.R.layout.item_dm_user;
}
