/*
 * Singleton no-argument callback that does nothing, for places that require a handler.
 */
package com.miretra.android.flow.other_user_profile

object NoOpUnitAction : () -> Unit {
        override fun invoke() {}
    }
