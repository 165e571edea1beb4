package app.config2;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class Layouts {
  public static final int edit_row = com.miretra.android.R.layout.edit_row;
}
