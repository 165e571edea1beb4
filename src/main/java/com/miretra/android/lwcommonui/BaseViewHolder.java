/*
 * Gives list rows a holder base whose subclasses fill in bindData from the row's position and
 * item.
 */
package com.miretra.android.lwcommonui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(int position, T data);

}
