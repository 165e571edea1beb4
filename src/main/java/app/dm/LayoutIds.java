package app.dm;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  public static final int dialog = com.miretra.android.R.layout.block_dialog_bottom_sheet;
  public static final int recyclerList = com.miretra.android.R.layout.dm_dialog_report_bottom_sheet;
  public static final int textLayout = com.miretra.android.R.layout.dm_dialog_more_actions_bottom_sheet;
}
