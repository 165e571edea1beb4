package com.miretra.android;

/**
 * Ids of the data binding variables and observable properties, as the bindings compare them.
 * A name shares its number with the other names the same setter slot takes.
 */
public class BR {
  public static final int _all = 0;
  public static final int btnText = 14;
  public static final int cardColor = 15;
  public static final int dc = 16;
  public static final int eventTag = 41;
  public static final int filterTag = 41;
  public static final int complimentListBottomDilog = 98;
  public static final int contentModel = 98;
  public static final int dataModal = 98;
  public static final int externalShareCardEntity = 98;
  public static final int placeHolderUser = 98;
  public static final int users = 98;
  public static final int item = 104;
  public static final int placeHolderUserId = 143;
  public static final int userClickEvent = 147;
  public static final int childUi = 148;
  public static final int viewModel = 151;
  public static final int listState = 164;
}
