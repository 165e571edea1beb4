/*
 * Declares two no-argument callbacks; calling code decides when each one fires.
 */
package com.miretra.android.interfaces;

public interface ContactPermissionBottomSheetCallback {


    void onContactPermissionBottomSheetSecondCtaClicked();

    void onContactPermissionBottomSheetDismiss();
}
