package com.miretra.android.interfaces;

/**
 * Generic variant that passes the clicked item as M instead of the view.
 */
public interface AdapterInterfaces$RecyclerViewClickListenerNew <M>{
    void recyclerViewListClicked(M model, int position);
}
