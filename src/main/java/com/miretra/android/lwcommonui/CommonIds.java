package com.miretra.android.lwcommonui;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class CommonIds {
  public static final int activityAccountSuspensionOrRemoval = com.miretra.android.R.layout.activity_account_suspension_or_removal;
  public static final int ambassadorItem = com.miretra.android.R.layout.ambassador_user_image_layout;
  public static final int app_toolbar = com.miretra.android.R.layout.app_toolbar;
  public static final int commentProfanityDialog = com.miretra.android.R.layout.comment_profanity_dialog;
  public static final int commonDialog = com.miretra.android.R.layout.dialog_common;
  public static final int contactPermissionDialog = com.miretra.android.R.layout.custom_dialog;
  public static final int conversationDetailLayout = com.miretra.android.R.layout.bottom_sheet_first_message;
  public static final int coordinatorDialogBase = com.miretra.android.R.layout.dialog_dm_violation;
  public static final int crashDialog = com.miretra.android.R.layout.common_crash_dialog;
  public static final int customDialogWithImage = com.miretra.android.R.layout.custom_dialog_with_image;
  public static final int customDialogWithImageRightAlignedCta = com.miretra.android.R.layout.custom_dialog_with_image_right_aligned_cta;
  public static final int customSnackbarView = com.miretra.android.R.layout.custom_snackbar_view;
  public static final int forceUpdateDialog = com.miretra.android.R.layout.force_update_dialog;
  public static final int fragment_web_view = com.miretra.android.R.layout.web_view_fragment;
  public static final int imageTextItemLayout = com.miretra.android.R.layout.layout_user_image;
  public static final int interest_chip = com.miretra.android.R.layout.interest_chip;
  public static final int interest_chip_group = com.miretra.android.R.layout.interest_chip_group;
  public static final int interest_flexbox = com.miretra.android.R.layout.interest_flexbox;
  public static final int journalDialog = com.miretra.android.R.layout.common_journal_dialog;
  public static final int letterFillConfirmationDialog = com.miretra.android.R.layout.dialog_common_letter;
  public static final int listDialog = com.miretra.android.R.layout.list_dialog;
  public static final int mutual_interest_chip = com.miretra.android.R.layout.mutual_interest_chip;
  public static final int newListDialog = com.miretra.android.R.layout.new_list_dialog;
  public static final int positiveNegativeDialog = com.miretra.android.R.layout.dialog_positive_negative;
  public static final int profileHeaderLayout = com.miretra.android.R.layout.bottom_sheet_request_message;
  public static final int progressItemLayout = com.miretra.android.R.layout.layout_timer_nudge;
  public static final int sliding_overlay = com.miretra.android.R.layout.sliding_overlay;
  public static final int tagListLayout = com.miretra.android.R.layout.category_interest_view;
  public static final int widget_interest = com.miretra.android.R.layout.widget_interest;
}
