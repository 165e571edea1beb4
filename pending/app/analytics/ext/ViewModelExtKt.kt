package app.analytics.ext

import scope.BeanDefinition

/**
 * Records the flag in this definition's properties under the key "isViewModel".
 */
fun BeanDefinition<*>.setIsViewModel() {
    properties.set("isViewModel", true)
}
