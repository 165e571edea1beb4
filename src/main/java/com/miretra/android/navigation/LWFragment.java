/*
 * Base fragment whose back handling returns false by default and whose view cache is emptied each
 * time its view is destroyed. Subclasses can override handleBackPress to report a handled press.
 */
package com.miretra.android.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.navigation.FragmentNavigator;

public class LWFragment extends Fragment {

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    private FragmentNavigator binding;

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public boolean handleBackPress() {
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The cache is cleared after the superclass tears down the view, so cached Views from the
        // old view do not outlive it.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final FragmentNavigator getBinding() {
        return this.binding;
    }
}
