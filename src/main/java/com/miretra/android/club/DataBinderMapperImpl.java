/*
 * Lets Android data binding build the binding for four club layouts. A layout id is first turned
 * into a local index 1 to 4, then the view's tag is checked against that layout's expected tag
 * before the matching BindingImpl is created. Layouts outside the table yield null, leaving them
 * to the mappers from collectDependencies. getLayoutId goes the other way, from tag string to
 * layout id.
 */
package com.miretra.android.club;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.club.revamp.LayoutIds;

import app.ui.clubfilter.ClubInfoHeaderBindingImpl;
import app.ui.clubfilter.WellaVelContactBindingImpl;
import app.ui.clubfilter.ClubStatsBindingImpl;
import app.ui.clubfilter.FilterClubBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes. Layouts from other modules are resolved by
 * the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so the indices start at 1 and 0 means the
     * layout is not one of these four.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(LayoutIds.club_info_layout_new,1);
        layoutIds.put(LayoutIds.club_member_list_item_new,2);
        layoutIds.put(LayoutIds.dialog_leave_club_new,3);
        layoutIds.put(LayoutIds.layout_club_filter_widget_adapter,4);
    }
    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Three mappers are added, matching the initial capacity of 3.
        ArrayList<DataBinderMapper> mappers = new ArrayList(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.miretra.android.lwcommonui.DataBinderMapperImpl());
        mappers.add(new com.miretra.android.lwcore.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // Example: club_info_layout_new gives 1 and reaches case 1; a layout id from another
        // module gives 0 and falls to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Data binding stores a layout/name_0 tag on the root view; without it the layout
            // cannot be matched, so this throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1: {
                        // Only this exact tag is accepted. Any other tag for a known layout throws
                        // instead of returning null, so the wrong binding class is never built.
                        if ("layout/club_info_layout_new_0".equals(tag)) {
                            return new ClubInfoHeaderBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for club_info_layout_new is invalid. Received: " + tag);
                    }
                    case 2:
                        if ("layout/club_member_list_item_new_0".equals(tag)) {
                            return new WellaVelContactBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for club_member_list_item_new is invalid. Received: " + tag);
                    case 3:
                        if ("layout/dialog_leave_club_new_0".equals(tag)) {
                            return new ClubStatsBindingImpl(bindingComponent, view);

                        }
                        throw new IllegalArgumentException("The tag for dialog_leave_club_new is invalid. Received: " + tag);
                    case 4:
                        if ("layout/layout_club_filter_widget_adapter_0".equals(tag)) {
                            return new FilterClubBindingImpl(bindingComponent, view);

                        }
                        throw new IllegalArgumentException("The tag for layout_club_filter_widget_adapter is invalid. Received: " + tag);

                    // No index from the table reaches this, since each of 1 to 4 has a case;
                    // adding a layout needs both a table entry and a case.
                    default:
                        return null;
                }

            }
        }
        else return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                                 View[] views, int layoutId) {
        // Null or empty arrays give null. For a non-empty array, only a known layout with an
        // untagged first view throws; every other case returns null, so none of the four layouts
        // is ever bound here.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag or a tag not in the map gives 0. The map is read twice, once to test for null
        // and once to unbox the value.
        return tag == null ? 0 : LayoutTagHolder.tagToLayoutId.get(tag) != null ? LayoutTagHolder.tagToLayoutId.get(tag) : 0;
    }

    /**
     * The map lives in a nested holder so that JVM class initialisation builds it only on the
     * first getLayoutId call.
     */
    private static class LayoutTagHolder {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(4);

        static {
            tagToLayoutId.put("layout/club_info_layout_new_0", LayoutIds.club_info_layout_new);
            tagToLayoutId.put("layout/club_member_list_item_new_0", LayoutIds.club_member_list_item_new);
            tagToLayoutId.put("layout/dialog_leave_club_new_0", LayoutIds.dialog_leave_club_new);
            tagToLayoutId.put("layout/layout_club_filter_widget_adapter_0", LayoutIds.layout_club_filter_widget_adapter);

        }

    }

  /**
   * Returns null for every id, whatever its value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are kept in the app mapper's table, which the merged mapper asks first.
    return null;
  }
}
