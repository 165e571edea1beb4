/*
 * Abstract holder type returned by SingleContentAdapter.createViewHolder; it only passes the view
 * up.
 */
package com.miretra.android.lwbase;

import android.view.View;

import com.miretra.android.lwcommonui.BaseViewHolder;

public abstract class ContentViewHolder extends BaseViewHolder {
   public ContentViewHolder(View view) {
      super(view);
   }
}
