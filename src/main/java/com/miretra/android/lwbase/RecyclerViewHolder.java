/*
 * Base holder for rows that host a nested RecyclerView with id recycler_view_adapter. The
 * constructor stores itemView and then calls setupView, so subclasses set up the nested list
 * during construction, before their own fields are initialized.
 */
package com.miretra.android.lwbase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.lwcommonui.BaseViewHolder;

public abstract class RecyclerViewHolder extends BaseViewHolder {
   protected View itemView;
   private RecyclerView recyclerView;

   public RecyclerView getRecyclerView() {
      // Looks the view up again on every call instead of reusing the stored field.
      return this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycler_view_adapter);
   }

   protected abstract void setupView(View view);

   public RecyclerViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      this.setupView(itemView);
   }
}
