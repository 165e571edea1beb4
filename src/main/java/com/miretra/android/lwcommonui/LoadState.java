/*
 * Names the three states of a load: loading, success, failure.
 */
package com.miretra.android.lwcommonui;

public enum LoadState {
    LOADING,
    SUCCESS,
    FAILURE,
}
