/*
 * RecyclerView that keeps a loading flag for endless scrolling, updated from scroll events and
 * adapter changes. A scroll listener added in setLayoutManager passes each dy to
 * updateLoadingState. That method reads counts and positions from a linear, grid or staggered
 * layout manager. It clears loading when the item count has changed and sets it again when the
 * list is near its end. An adapter observer, registered while an adapter is set, resets the state
 * when the adapter becomes empty and otherwise schedules a delayed recheck.
 */
package com.miretra.android.view.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EndlessRecyclerView extends RecyclerView {

    private EndlessAdapterObserver dataObserver;
    private RecyclerView.Adapter adapter;
    /**
     * Guards against registering dataObserver twice, since both onAttachedToWindow and setAdapter
     * try to register it.
     */
    private boolean dataObserverRegistered = false;
    private View emptyView;

    /**
     * Item count recorded when loading was last cleared; a different count on the next downward
     * scroll clears loading again.
     */
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so the first downward scroll with any items clears it and records the count.
     */
    private boolean loading = true;
    /**
     * Positions of slack added to the visible position when testing whether the list is near its
     * end.
     */
    private int visibleThreshold = 5;

    // The listener is not kept.
    public void setEndlessScrollListener(EndlessScrollListener endlessScrollListener) {
    }

    // Sets the loading flag to the given value.
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Fills three values: firstVisibleItem holds the layout's child count, totalItemCount the item
     * count, and lastVisibleItem the first visible position. For staggered layouts lastVisibleItem
     * is the largest first-visible position across spans, and all three stay 0 for other layout
     * managers.
     */
    private void updateLoadingState(int dy) {
        LinearLayoutManager layoutManager;

        int firstVisibleItem = 0, totalItemCount = 0, lastVisibleItem = 0;

        // GridLayoutManager extends LinearLayoutManager, so both share the cast below, and
        // layoutManager stays non-null only for these two.
        if (getLayoutManager() instanceof LinearLayoutManager
                || getLayoutManager() instanceof GridLayoutManager) {

            layoutManager = (LinearLayoutManager) getLayoutManager();

            firstVisibleItem = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

        } else layoutManager = null;

        if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) getLayoutManager();

            firstVisibleItem = staggeredGridLayoutManager.getChildCount();
            totalItemCount = staggeredGridLayoutManager.getItemCount();

            // Passing null lets the layout allocate the array with one entry per span; the loop
            // keeps the maximum, starting from 0.
            int[] lastVisibleItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            lastVisibleItem = 0;
            for (int i = 0; i < lastVisibleItems.length; i++) {
                lastVisibleItem = lastVisibleItems[i] > lastVisibleItem ? lastVisibleItems[i] : lastVisibleItem;
            }
        }

        // Downward scroll. Example: with loading true, previous 0 and total 20, loading clears and
        // 20 is recorded. With 8 children and first visible position 10, the check is 20 - 8 = 12
        // <= 10 + 5 = 15, so loading is set true again.
        if (dy > 0 && getLayoutManager() != null) {

            if (loading && totalItemCount != previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }

            if (!loading && (totalItemCount - firstVisibleItem) <= (lastVisibleItem + visibleThreshold)) {
                loading = true;
            }

        } else if (layoutManager != null
                && layoutManager.findLastVisibleItemPosition() == 0) {

            // Reached on non-downward scrolls only with a linear or grid layout whose last visible
            // position is 0. Here loading clears only when the count grew, not when it merely
            // changed.
            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }

            if (!loading && (totalItemCount - firstVisibleItem) <= (lastVisibleItem + visibleThreshold)) {
                loading = true;
            }

        }
    }

    /**
     * Exceptions from registration are printed and swallowed, and the flag is set only after a
     * successful register.
     */
    private void registerDataObserver() {
        try {
            if (adapter != null && !dataObserverRegistered) {
                adapter.registerAdapterDataObserver(dataObserver);
                dataObserverRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterDataObserver() {
        try {
            if (adapter != null && dataObserverRegistered) {
                // The flag is cleared before unregistering, so even if unregister throws, the next
                // register call tries again.
                dataObserverRegistered = false;
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the count back at 0 and loading true, the next downward scroll with any items clears
     * loading and records the new count.
     */
    public void resetLoadingState() {
        previousTotalItemCount = 0;
        loading = true;
    }

    public interface EndlessScrollListener {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerDataObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterDataObserver();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter first, so the observer does not stay registered on an
        // adapter this view no longer holds.
        unregisterDataObserver();
        this.adapter = adapter;
        // Runs before super.setAdapter, so this observer is registered before RecyclerView
        // attaches its own observer.
        registerDataObserver();
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        // Each call adds one more scroll listener before the layout manager is set.
        addScrollListener();
        super.setLayoutManager(layoutManager);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The observer must exist before setAdapter or onAttachedToWindow can register it.
        createDataObserver();
    }

    /**
     * Only onChanged is overridden, so item range notifications do not trigger these checks.
     */
    private class EndlessAdapterObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();

            if (adapter != null) {
                // An empty adapter returns counting to its initial state; otherwise a recheck is
                // posted.
                boolean isEmpty = adapter.getItemCount() == 0;

                if (!isEmpty) {
                    scheduleLoadCheck();
                } else {
                    resetLoadingState();
                }
            }
        }
    }

    private void addScrollListener() {
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateLoadingState(dy);
            }

        });
    }

    private void createDataObserver() {
        dataObserver = new EndlessAdapterObserver();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. After 400 ms it calls updateLoadingState with dy 1, which takes the downward-scroll
     * branch.
     */
    public void scheduleLoadCheck() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLoadingState(1);
            }
        }, 400);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

}
