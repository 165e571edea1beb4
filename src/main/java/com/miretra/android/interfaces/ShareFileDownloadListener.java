/*
 * Two callbacks: onDownloadComplete receives a Uri, onError takes no arguments.
 */
package com.miretra.android.interfaces;

import android.net.Uri;

public interface ShareFileDownloadListener {
    void onDownloadComplete(Uri path);
    void onError();
}
