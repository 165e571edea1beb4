package app.resources;

/**
 * Resource ids under the names the code uses; each is the material library's R value: the bottom
 * sheet frame of a BottomSheetDialog.
 */
public final class BottomSheetResIds {
  public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
  public static final int bottomSheetContainer = com.google.android.material.R.id.design_bottom_sheet;
}
