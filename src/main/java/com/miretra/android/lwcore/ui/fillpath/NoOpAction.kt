/*
 * Empty callback, used as the default action of FillPathHintManager.showHint.
 */
package com.miretra.android.lwcore.ui.fillpath

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
