/*
 * Single callback that receives a changed position as an int.
 */
package com.miretra.android.lwbase;

public interface PositionListener {
   void onPositionChanged(int position);
}
