/*
 * Function object that returns a ContentActionManager from the component's Koin container when
 * invoked. Each call runs a fresh lookup using the stored qualifier and parameters.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.flow.common.ContentActionManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ContentActionManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ContentActionManager {
    override fun invoke(): ContentActionManager {
        return component.getKoin().get<ContentActionManager>(qualifier, parameters)
    }
}
