/*
 * Single no-argument callback that implementers run when a caller invokes it.
 */
package com.miretra.android.interfaces;

public interface FillpathCompleteListener {
    void onFillPathComplete();
}
