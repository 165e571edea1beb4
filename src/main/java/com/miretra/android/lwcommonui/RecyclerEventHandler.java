package com.miretra.android.lwcommonui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pairs a list of event codes with the RecyclerView they apply to. Neither method may return null.
 */
public interface RecyclerEventHandler {

    /**
     * Get list of event that need to be handled by Recycler.
     */
    @NonNull
    List<Integer> listOfEventToHandle();

    /**
     *
     * @return RecyclerView which we want to apply it for.
     */
    @NonNull
    RecyclerView applicableRecyclerView();
}
