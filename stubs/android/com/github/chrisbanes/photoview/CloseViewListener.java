// Part of the photo viewer stand-in (see PhotoView): the owner of a PhotoView closes its screen when asked.
package com.github.chrisbanes.photoview;

public interface CloseViewListener {
    void closeView();
}
