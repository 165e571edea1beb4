// Replacement for uCrop's UCropFragmentCallback (not in the served uCrop 2.2.0): how the crop screen
// reports its progress and its result to the fragment that holds it.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
