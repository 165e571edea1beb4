/*
 * A dialog fragment base that caches views found by id under its root view and empties that cache
 * when the view is destroyed. It sets a dialog style on creation and leaves init and
 * setUpObservers empty.
 */
package com.miretra.android.lwcore.ui.fillpath;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.config2.StringIds;
import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.base.LWBaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseFillPathFragment<VM extends LWBaseViewModel,DB extends ViewDataBinding> extends LWBaseDialogFragment<VM,DB> {

   public void _$_clearFindViewByIdCache() {
      viewCache2.clear();
   }

   /**
    * Returns a cached view when present. On a miss it searches the current root view and caches
    * only a non-null result, so a failed id is searched again on the next call; with no root view
    * it returns null.
    */
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> cache = viewCache2;
      View view = cache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               cache.put(id, view);
               return view;
            }
         }
         view = null;
      }

      return view;
   }

   @Override public void init(){}

   @Override public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Style 0 is the normal dialog style, with StringIds.SUBTITLE_TEXT passed as the theme
      // argument; it is set in onCreate, before the dialog is built.
      this.setStyle(0, StringIds.SUBTITLE_TEXT);
   }

   @Override public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the view is destroyed stops views from the old hierarchy being returned
      // once a new view is created.
      this._$_clearFindViewByIdCache();
   }

   public BaseFillPathFragment() {
      viewCache2 = new LinkedHashMap<>();
   }

   protected final boolean isReady() {
      return this.ready;
   }

   @Override public void setUpObservers(){

   }


   public Map<Integer, View> viewCache2;

   private boolean ready;
}
