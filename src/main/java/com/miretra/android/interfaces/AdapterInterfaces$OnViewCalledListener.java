package com.miretra.android.interfaces;

import android.view.View;

import java.util.ArrayList;

/**
 * The model arrives as Object, so implementers cannot rely on its type being checked at compile
 * time.
 */
public interface AdapterInterfaces$OnViewCalledListener {
    void onViewCalled(View view, int position, Object model);
    void setViewDetails(ArrayList<?> videoList, String from, String page);
}
