/*
 * Singleton exposing two native boolean checks on a Context. The static block loads the miretra
 * native library when the class initialises.
 */
package com.miretra.android.utils;

import android.content.Context;

public final class IntegrityCheck {

    public static final IntegrityCheck instance = new IntegrityCheck();

    private IntegrityCheck() {
    }

    public final native boolean isIntegrityValid(Context context);

    public final native boolean isVendorValid(Context context);

    static {
        System.loadLibrary("miretra");
    }
}
