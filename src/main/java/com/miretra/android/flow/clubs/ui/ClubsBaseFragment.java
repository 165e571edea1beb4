/*
 * Base for club screens built on the feed fragment: it names the CLUBS screen for analytics,
 * reruns refreshScreen after each swipe, and caches views by id until the view is destroyed.
 * Subclasses share a main-thread handler, a joined club count flag and two fixed durations, 5000
 * and 3000, through protected accessors.
 */
package com.miretra.android.flow.clubs.ui;

import analytics.Screen;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.home.LWBaseFeedFragment;
import com.miretra.android.flow.home.vm.SelectContactsViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ClubsBaseFragment<VM extends SelectContactsViewModel, DB extends ViewDataBinding> extends LWBaseFeedFragment<VM, DB> {
    private boolean joinedClubCountChanged;
    /**
     * Bound to the main looper, so anything posted runs on the UI thread.
     */
    private final Handler clubJoinSnackBarHandler = new Handler(Looper.getMainLooper());
    private final long CLUB_JOIN_SNACKBAR_TIME = 5000;
    private final long CLUB_JOIN_POPUP_WINDOW_TIME = 3000;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public void onSwipe() {
        super.onSwipe();
        // The parent's swipe handling runs first, then this screen reloads.
        refreshScreen();
    }

    @Override
    public Screen getScreenName() {
        return Screen.CLUBS;
    }

    protected final boolean getJoinedClubCountChanged() {
        return this.joinedClubCountChanged;
    }

    protected final void setJoinedClubCountChanged(boolean joinedClubCountChanged) {
        this.joinedClubCountChanged = joinedClubCountChanged;
    }

    protected final Handler getClubJoinSnackBarHandler() {
        return this.clubJoinSnackBarHandler;
    }

    protected final long getCLUB_JOIN_SNACKBAR_TIME() {
        return this.CLUB_JOIN_SNACKBAR_TIME;
    }

    protected final long getCLUB_JOIN_POPUP_WINDOW_TIME() {
        return this.CLUB_JOIN_POPUP_WINDOW_TIME;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the parent tears the view down, so a later lookup cannot return a view
        // from the old hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    // Looks the view up in the cache first, then in the fragment's root view.
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        // On a miss only non-null results are cached, so an id absent now is looked up again next
        // time, and null comes back when the fragment has no view.
        if (view == null) {
            View view2 = getView();
            View view3 = null;
            if (view2 != null) {
                view3 = view2.findViewById(i);
            }
            if (view3 != null) {
                map.put(Integer.valueOf(i), view3);
            }
            return view3;
        }
        return view;
    }
}
