/*
 * Receives one loaded list of items of type M per call.
 */
package com.miretra.android.lwbase;

import java.util.ArrayList;

public interface ListLoadCallback<M> {
   void onItemsLoaded(ArrayList<M> items);
}
