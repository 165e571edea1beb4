/*
 * One-row child adapter that holds a single content object: getItemCount is fixed at 1, and
 * binding passes contentData to bindContent. The layout id comes from obtainLayoutResId, which
 * runs in the constructor, so subclasses must return it without relying on their own fields, which
 * are not yet initialized then. New holders inflate that layout and are built by createViewHolder.
 */
package com.miretra.android.lwbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.AdapterContract;
import com.miretra.android.lwcommonui.BaseListAdapter;
import com.miretra.android.lwcommonui.BaseViewHolder;

public abstract class SingleContentAdapter<T extends AdapterContract> extends BaseListAdapter {
   private int layoutResId;
   /**
    * Package-private and null until setContentData is called; it is passed to bindContent exactly
    * as stored.
    */
   Object contentData;

   public abstract void bindContent(BaseViewHolder holder, int position, Object data);

   public abstract ContentViewHolder createViewHolder(View view);

   public abstract int obtainLayoutResId();

   @Override
   public RecyclerView.ViewHolder onViewHolderCreated(ViewGroup parent, int viewType) {
      return this.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false));
   }

   public Object getContentData() {
      return this.contentData;
   }

   @Override
   public int getItemCount() {
      return 1;
   }

   @Override
   public void onBindDataWithPosition(BaseViewHolder holder, int position) {
      // Position is the local row, so for this one-row adapter it is 0 when called through
      // CompositeAdapter.
      this.bindContent(holder, position, this.getContentData());
   }

   public void setContentData(Object contentData) {
      this.contentData = contentData;
   }

   public SingleContentAdapter() {
      this.layoutResId = this.obtainLayoutResId();
   }
}
