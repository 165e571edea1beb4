package com.miretra.android.lwbase;

import com.miretra.android.lwcommonui.BaseListAdapter;

/**
 * Abstract type that adds nothing to BaseListAdapter.
 */
public abstract class EmptyBaseItem extends BaseListAdapter {
}
