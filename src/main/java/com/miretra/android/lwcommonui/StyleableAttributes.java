package com.miretra.android.lwcommonui;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class StyleableAttributes {
  public static final int[] ReadMoreTextView = com.miretra.android.R.styleable.ReadMoreTextView;
  public static final int ReadMoreTextView_appendTrimExpandedText = com.miretra.android.R.styleable.ReadMoreTextView_appendTrimExpandedText;
  public static final int ReadMoreTextView_colorClickableText = com.miretra.android.R.styleable.ReadMoreTextView_colorClickableText;
  public static final int ReadMoreTextView_trimCollapsedText = com.miretra.android.R.styleable.ReadMoreTextView_trimCollapsedText;
  public static final int ReadMoreTextView_trimExpandedText = com.miretra.android.R.styleable.ReadMoreTextView_trimExpandedText;
  public static final int ReadMoreTextView_trimLength = com.miretra.android.R.styleable.ReadMoreTextView_trimLength;
  public static final int ReadMoreTextView_trimLines = com.miretra.android.R.styleable.ReadMoreTextView_trimLines;
  public static final int ReadMoreTextView_trimMode = com.miretra.android.R.styleable.ReadMoreTextView_trimMode;
}
