package resources;

/**
 * Style ids under the names the code uses; each is the app's R value of that style.
 */
public final class StyleResIds {
  public static final int BOTTOM_SHEET_DIALOG = com.miretra.android.R.style.CommonBottomSheet;
}
