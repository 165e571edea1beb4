package com.miretra.android.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its viewTypeIds table is never filled, so get returns 0 for every id. The tag checks never run,
 * and this mapper returns no binding itself. Binding is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray viewTypeIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    List<DataBinderMapper> outList = new ArrayList<DataBinderMapper>(3);
    outList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    outList.add(new com.miretra.android.lwcommonui.DataBinderMapperImpl());
    outList.add(new com.miretra.android.lwcore.DataBinderMapperImpl());
    return outList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagHolder.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutTagHolder {
    /**
     * Empty map, so getLayoutId returns 0 for every non-null tag.
     */
    final static HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are kept in the app mapper's table, which the merged mapper asks first.
    return null;
  }
}
