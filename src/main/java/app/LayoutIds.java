package app;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  public static final int form = com.miretra.android.R.layout.dm_report_reason_bottom_sheet;
}
