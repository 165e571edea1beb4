/*
 * Child adapter that inflates one fixed layout, given to the constructor, for every row, and binds
 * row i to getData().get(i) through the holder's bindData. Subclasses supply only
 * createViewHolder; the row count and data list are inherited.
 */
package com.miretra.android.lwbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.AdapterContract;
import com.miretra.android.lwcommonui.BaseListAdapter;
import com.miretra.android.lwcommonui.BaseViewHolder;

public abstract class SingleLayoutAdapter<T extends AdapterContract> extends BaseListAdapter {
   int layoutResId;

   public abstract BaseViewHolder createViewHolder(View view);

   @Override
   public RecyclerView.ViewHolder onViewHolderCreated(ViewGroup parent, int viewType) {
      return this.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.getLayoutResId(), parent, false));
   }

   private int getLayoutResId() {
      return this.layoutResId;
   }

   @Override
   public void onBindDataWithPosition(BaseViewHolder holder, int position) {
      // getData must hold at least as many entries as the rows reported, or get throws.
      holder.bindData(position, this.getData().get(position));
   }

   public SingleLayoutAdapter(int layoutResId) {
      this.layoutResId = layoutResId;
   }
}
