package viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.r0_2
import androidx.lifecycle.x0_2
import kotlin.reflect.KClass

fun <T : r0_2> x0_2.getViewModel(
    clazz: KClass<T>,
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    parameters: (() -> eo.a_2)? = null
): T = vn.a_2.a(
    a(this), this,
    clazz, qualifier, parameters
)

/**
 * Casting to ComponentCallbacks means an owner that is not one throws ClassCastException here.
 */
private fun a(owner: x0_2): org.koin.core.Koin =
    pn.a_2.a(owner as ComponentCallbacks)
