/*
 * Declares an empty interface that types can implement as a tag.
 */
package com.miretra.android.lwcommonui;

public interface Marker {}
