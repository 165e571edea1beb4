/*
 * Click listener that also receives a horizontal list item's view, data object and position.
 */
package com.miretra.android.interfaces;

import android.view.View;

public interface HorizontalParcebleListItemClickListener extends View.OnClickListener {

    void onHorizontalListItemClick(View view, Object itemData, int position);
}
