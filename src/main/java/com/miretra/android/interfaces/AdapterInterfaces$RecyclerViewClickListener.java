package com.miretra.android.interfaces;

import android.view.View;

/**
 * Reports the clicked view together with its position in the list.
 */
public interface AdapterInterfaces$RecyclerViewClickListener {
    void recyclerViewListClicked(View v, int position);
}
