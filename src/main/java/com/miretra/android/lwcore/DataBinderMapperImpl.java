/*
 * Tells the data binding runtime which generated binding class belongs to each layout. getLayoutId
 * turns a root view tag string into a BR id through InnerLayoutIdLookup. getDataBinder maps that
 * id through layoutIdMap to a local constant and builds the matching binding, checking the view's
 * tag once more. Both tables are filled from the same six BR fields, which keeps the two lookups
 * consistent. collectDependencies returns the two other mappers this one depends on.
 */
package com.miretra.android.lwcore;

import app.databinding.EditRowLayoutBinding;
import app.databinding.BlankGeneralEditLayoutBinding;
import app.databinding.FrameImagesLayoutBinding;
import app.databinding.ImageItemLayoutBinding;
import app.databinding.SearchListLayoutBinding;
import app.databinding.TitledLinearLayoutBinding;
import app.config2.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.miretra.android.lwcommonui.DataBinderMapperImpl());
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the local constants start at 1, so
        // any value above 0 means a known layout.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout requires a tag; a null tag throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTEDITPOSTPHOTO: {
                    // Each case accepts only its exact "_0" tag string; any other tag for a known
                    // layout throws IllegalArgumentException naming the tag received.
                    if("layout/fragment_edit_post_photo_0".equals(tag)) {
                        return new FrameImagesLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_post_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILLPATHLAYOUTNEW: {
                    if("layout/fragment_fillpath_layout_new_0".equals(tag)) {
                        return new BlankGeneralEditLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fillpath_layout_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
                    if("layout/fragment_photo_preview_0".equals(tag)) {
                        return new EditRowLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHPHOTO: {
                    if("layout/fragment_search_photo_0".equals(tag)) {
                        return new SearchListLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_HINTLAYOUT: {
                    if("layout/hint_layout_0".equals(tag)) {
                        return new TitledLinearLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for hint_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHIMAGELAYOUT: {
                    if("layout/search_image_layout_0".equals(tag)) {
                        return new ImageItemLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_image_layout is invalid. Received: " + tag);
                }
            }
        }
        // Returned for ids not in layoutIdMap.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Multi-root variant: null or empty input gives null, and a known id whose first view has
        // no tag throws; no case builds a binding, so every other call returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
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
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Constants run from 1 to 6 because 0 is SparseIntArray's not-found value.
     */
    private static final int LAYOUT_FRAGMENTEDITPOSTPHOTO = 1;

    private static final int LAYOUT_FRAGMENTFILLPATHLAYOUTNEW = 2;

    private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 3;

    private static final int LAYOUT_FRAGMENTSEARCHPHOTO = 4;

    private static final int LAYOUT_HINTLAYOUT = 5;

    private static final int LAYOUT_SEARCHIMAGELAYOUT = 6;

    private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

    static {
        layoutIdMap.put(BR.fragment_edit_post_photo, LAYOUT_FRAGMENTEDITPOSTPHOTO);
        layoutIdMap.put(BR.fragment_fillpath_layout_new, LAYOUT_FRAGMENTFILLPATHLAYOUTNEW);
        layoutIdMap.put(BR.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
        layoutIdMap.put(BR.fragment_search_photo, LAYOUT_FRAGMENTSEARCHPHOTO);
        layoutIdMap.put(BR.hint_layout, LAYOUT_HINTLAYOUT);
        layoutIdMap.put(BR.search_image_layout, LAYOUT_SEARCHIMAGELAYOUT);
    }

    /**
     * The map is built the first time sKeys is read, following Java class initialization rules,
     * not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/fragment_edit_post_photo_0", BR.fragment_edit_post_photo);
            sKeys.put("layout/fragment_fillpath_layout_new_0", BR.fragment_fillpath_layout_new);
            sKeys.put("layout/fragment_photo_preview_0", BR.fragment_photo_preview);
            sKeys.put("layout/fragment_search_photo_0", BR.fragment_search_photo);
            sKeys.put("layout/hint_layout_0", BR.hint_layout);
            sKeys.put("layout/search_image_layout_0", BR.search_image_layout);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are kept in the app mapper's table, which the merged mapper asks first.
    return null;
  }
}
