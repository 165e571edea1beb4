/*
 * Row holder whose nested list scrolls horizontally. setupView, run from the RecyclerViewHolder
 * constructor, installs the layout manager, and bindAdapter attaches a child adapter. bindData is
 * empty, so content comes only from that adapter.
 */
package com.miretra.android.lwbase;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miretra.android.lwcommonui.AdapterContract;

public class HorizontalViewHolder extends RecyclerViewHolder {
   @Override
   public void bindData(int position, Object data) {
   }

   public void bindAdapter(AdapterContract adapter) {
      // The cast requires a SingleLayoutAdapter; any other AdapterContract throws
      // ClassCastException.
      this.getRecyclerView().setAdapter((SingleLayoutAdapter) adapter);
   }

   @Override
   protected void setupView(View view) {
      // orientation 0 is horizontal
      LinearLayoutManager manager = new LinearLayoutManager(view.getContext(), 0, false);
      this.getRecyclerView().setLayoutManager(manager);
   }

   public HorizontalViewHolder(View view) {
      super(view);
   }
}
