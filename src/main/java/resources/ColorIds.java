package resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorIds {
  public static final int nullText = com.miretra.android.R.color.nullText;
}
