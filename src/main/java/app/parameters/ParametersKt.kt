package app.parameters

import exceptions.TimeoutException

/**
 * Create a ParameterHolder from given parameters
 * @param parameters
 * @see ParameterHolder
 */
fun parametersOf(vararg parameters: Any?): ParameterHolder {
    // More than five arguments always throw; five or fewer are wrapped unchanged, in order.
    if (parameters.size > 5) throw TimeoutException("Can't build DefinitionParameters for more than 5 arguments")
    return ParameterHolder(*parameters)
}

/**
 * Create an empty ParameterHolder
 * @see ParameterHolder
 */
fun emptyParameters() = ParameterHolder()
