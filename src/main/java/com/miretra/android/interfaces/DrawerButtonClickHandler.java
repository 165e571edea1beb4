/*
 * Single no-argument callback; the caller decides when it is invoked.
 */
package com.miretra.android.interfaces;

public interface DrawerButtonClickHandler
{


    public void onDrawerButtonClick();
}
