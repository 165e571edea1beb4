package com.miretra.android.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * viewType is passed again at bind time, alongside the holder already created for it.
 */
public interface AdapterInterfaces$RecyclerAdapterInterfaces {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    void onBindViewHolder(RecyclerView.ViewHolder holderReceived, int position, Object objectReceived, int viewType);
}
