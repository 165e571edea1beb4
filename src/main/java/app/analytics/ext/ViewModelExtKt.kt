/*
 * Marks a Koin bean definition by storing isViewModel = true in its properties.
 */
package app.analytics.ext

import org.koin.core.definition.BeanDefinition

fun BeanDefinition<*>.setIsViewModel() {
    properties.set("isViewModel", true)
}
