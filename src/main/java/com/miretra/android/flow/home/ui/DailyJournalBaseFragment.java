/*
 * Serves as a base for feed fragments, keeping a current date string that starts empty and a cache
 * of views looked up by id. Lookups check the cache first and fall back to the fragment's root
 * view, caching any view found; onDestroyView clears the cache after the parent's teardown so
 * views from a destroyed layout are not returned later.
 */
package com.miretra.android.flow.home.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.home.LWBaseFeedFragment;
import com.miretra.android.flow.home.vm.SelectContactsViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DailyJournalBaseFragment<VM extends SelectContactsViewModel, DB extends ViewDataBinding> extends LWBaseFeedFragment<VM, DB> {
    private String currentDate = "";
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns null without caching when the fragment has no view yet or the id is not found, so a
     * later call tries the lookup again.
     */
    public View _$_findCachedViewById(int i) {
        View view = this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        if (findViewById == null) {
            return null;
        }
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    protected final String getCurrentDate() {
        return this.currentDate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    protected final void setCurrentDate(String str) {
        this.currentDate = str;
    }
}
