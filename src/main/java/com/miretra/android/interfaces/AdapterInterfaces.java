package com.miretra.android.interfaces;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * The list callbacks, nested under one name as their callers write them.
 */
public interface AdapterInterfaces {
    /**
     * The model arrives as Object, so implementers cannot rely on its type being checked at compile
     * time.
     */
    interface OnViewCalledListener {
        void onViewCalled(View view, int position, Object model);
        void setViewDetails(ArrayList<?> videoList, String from, String page);
    }

    /**
     * viewType is passed again at bind time, alongside the holder already created for it.
     */
    interface RecyclerAdapterInterfaces {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
        void onBindViewHolder(RecyclerView.ViewHolder holderReceived, int position, Object objectReceived, int viewType);
    }

    /**
     * Reports the clicked view together with its position in the list.
     */
    interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    /**
     * Generic variant that passes the clicked item as M instead of the view.
     */
    interface RecyclerViewClickListenerNew <M>{
        void recyclerViewListClicked(M model, int position);
    }
}
