/*
 * Declares an empty interface that BaseListAdapter implements as a type tag.
 */
package com.miretra.android.lwcommonui;

public interface AdapterContract {
}
