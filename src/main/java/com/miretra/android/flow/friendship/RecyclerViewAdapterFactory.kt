/*
 * Stateless factory that builds a new composite adapter every time it is invoked.
 */
package com.miretra.android.flow.friendship

import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter

internal object RecyclerViewAdapterFactory : () -> ContainerAdapter {
    override fun invoke(): ContainerAdapter = ContainerAdapter()
}
