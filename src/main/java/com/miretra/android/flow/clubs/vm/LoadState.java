/*
 * Enumerates the three states a load can be in: loading, success, failure.
 */
package com.miretra.android.flow.clubs.vm;

public enum LoadState {
    LOADING,
    SUCCESS,
    FAILURE
}
