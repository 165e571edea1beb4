package club;

/**
 * Style ids of the club screens; each is the app's R value of that style.
 */
public final class ClubStyles {
  public static final int dialogTheme = com.miretra.android.R.style.dialog_theme;
}
