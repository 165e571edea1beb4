/*
 * Single callback that passes one updated int number to its implementer.
 */
package com.miretra.android.interfaces;

public interface ReactionsCallBack {
    void reactionsUpdatedNumber(int number);
}
