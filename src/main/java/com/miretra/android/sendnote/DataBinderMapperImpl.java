/*
 * Maps the five send-note layouts to their generated binding classes for the data-binding runtime.
 * Each layout has a tag string of the form layout/<name>_0 and an index from 1 to 5. getLayoutId
 * turns a tag into a layout resource id. getDataBinder turns a layout id into its index through
 * layoutIds, checks the root view's tag against the expected string, and constructs the binding.
 * The static tables are filled once, in static initialisers, before any lookup reads them.
 */
package com.miretra.android.sendnote;

import ui.binding.FollowNoteBindingImpl;
import ui.binding.ListItemBindingImpl;
import ui.binding.NotesListBindingImpl;
import ui.binding.SaveNoteBindingImpl;
import ui.binding.UserProfileBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.resources.Layouts;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to an index from 1 to 5. Ids not put here read back as 0, which
     * getDataBinder treats as a layout this module does not own.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    private static class LayoutIdMap {

        /**
         * Held in a nested class, so this table is built only when getLayoutId first touches it.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(5);

        static {
            tagToLayoutId.put("layout/bottomsheet_note_saved_0", Layouts.bottomsheet_note_saved);
            tagToLayoutId.put("layout/bottomsheet_note_template_0", Layouts.bottomsheet_note_template);
            tagToLayoutId.put("layout/fragment_send_note_0", Layouts.fragment_send_note);
            tagToLayoutId.put("layout/item_note_template_0", Layouts.item_note_template);
            tagToLayoutId.put("layout/layout_special_note_0", Layouts.layout_special_note);
        }
    }

    static {
        layoutIds.put(Layouts.bottomsheet_note_saved, 1);
        layoutIds.put(Layouts.bottomsheet_note_template, 2);
        layoutIds.put(Layouts.fragment_send_note, 3);
        layoutIds.put(Layouts.item_note_template, 4);
        layoutIds.put(Layouts.layout_special_note, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the base adapters and the shared UI and core module mappers as dependencies, so
        // their layouts can be bound alongside this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.miretra.android.lwcommonui.DataBinderMapperImpl());
        result.add(new com.miretra.android.lwcore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: Layouts.fragment_send_note gives index 3. Any id outside the five gives 0 and
        // an early null, leaving the layout to other mappers.
        int index = layoutIds.get(layoutId);
        if (index <= 0) {
            return null;
        }
        // A known layout whose root view lacks a tag cannot be checked, so it throws instead of
        // returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each branch accepts only the exact tag of its layout. Otherwise it throws
        // IllegalArgumentException with the received tag, so a mismatched view is never wrapped.
        if (index == 1) {
            if (!"layout/bottomsheet_note_saved_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for bottomsheet_note_saved is invalid. Received: " + tag);
            }
            return new SaveNoteBindingImpl(dataBindingComponent, view);
        } else if (index == 2) {
            if (!"layout/bottomsheet_note_template_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for bottomsheet_note_template is invalid. Received: " + tag);
            }
            return new NotesListBindingImpl(dataBindingComponent, view);
        } else if (index == 3) {
            if (!"layout/fragment_send_note_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_send_note is invalid. Received: " + tag);
            }
            return new UserProfileBindingImpl(dataBindingComponent, view);
        } else if (index == 4) {
            if (!"layout/item_note_template_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_note_template is invalid. Received: " + tag);
            }
            return new FollowNoteBindingImpl(dataBindingComponent, view);
        } else if (index != 5) {
            return null;
        } else {
            // Index 5 inverts the pattern: a matching tag returns the binding, and anything else
            // falls through to the throw.
            if ("layout/layout_special_note_0".equals(tag)) {
                return new ListItemBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_note is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Multi-root lookup returns null for a null or empty array, an unknown layout, or a tagged
        // first view. It throws only when a known layout's first view has no tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // Example: "layout/fragment_send_note_0" returns Layouts.fragment_send_note, while a null
        // or unlisted tag returns 0.
        if (tag == null || (num = LayoutIdMap.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return num;
    }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are kept in the app mapper's table, which the merged mapper asks first.
    return null;
  }
}
