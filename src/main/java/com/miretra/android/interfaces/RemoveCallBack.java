/*
 * Single-method callback whose remove takes no arguments and returns nothing.
 */
package com.miretra.android.interfaces;

public interface RemoveCallBack {

    void remove();
}
