/*
 * Data-binding mapper for a module that binds no layouts of its own. Both lookup tables are
 * created empty and never filled, so it resolves nothing itself. It only names three dependency
 * mappers for the data-binding runtime to consult as well.
 */
package com.miretra.android.recommendation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    private static class LayoutIdMap {

        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.miretra.android.lwcommonui.DataBinderMapperImpl());
        result.add(new com.miretra.android.lwcore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // layoutIds has no entries, so get returns the default 0 for every id and this method
        // returns null without touching the view.
        int index = layoutIds.get(layoutId);
        if (index <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // For the same reason the multi-view lookup returns null for any non-empty array. A null
        // or empty array also returns null, before views[0] is read.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // 0 means this mapper has no layout for the tag; with the empty map that holds for every
        // tag.
        if (tag == null || (tmpVal = LayoutIdMap.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return tmpVal;
    }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are kept in the app mapper's table, which the merged mapper asks first.
    return null;
  }
}
