/*
 * Supplies one RecyclerView plus a list of integers naming the events it handles.
 */
package com.miretra.android.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface RecyclerScrollInterface {

    List<Integer> listOfEventToHandle();

    RecyclerView applicableRecyclerView();
}
