package com.miretra.android.lwbase;

import com.miretra.android.lwcommonui.BaseListAdapter;
import com.miretra.android.lwcommonui.BaseViewHolder;

/**
 * A list adapter that binds each row through bindItem and can load its own rows.
 */
public abstract class EmptyBaseItem extends BaseListAdapter {
    public abstract void bindItem(BaseViewHolder<Object> holder, int position, Object item);

    public abstract void loadHeaderGallery();
}
