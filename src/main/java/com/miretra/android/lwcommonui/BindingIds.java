package com.miretra.android.lwcommonui;

/**
 * Ids of the data binding variables and observable properties, as the bindings compare them.
 * A name shares its number with the other names the same setter slot takes.
 */
public class BindingIds {
  public static final int _all = 0;
  public static final int all = 0;
  public static final int buttonText = 14;
  public static final int label = 41;
  public static final int subtitle = 46;
  public static final int selected = 78;
  public static final int conversation = 98;
  public static final int dialog = 98;
  public static final int model = 98;
  public static final int enabled = 126;
  public static final int title = 154;
  public static final int ambassadorModel = 156;
  public static final int backgroundIcon = 157;
  public static final int endIcon = 159;
  public static final int firstMessage = 161;
  public static final int handler = 162;
  public static final int iconUrl = 163;
  public static final int messageText = 165;
  public static final int startIcon = 168;
  public static final int userLocation = 170;
  public static final int value = 171;
}
