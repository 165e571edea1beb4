package app.scope

import org.koin.core.qualifier.Qualifier
import registry.Registry
import scope.Options
import scope.builder.ScopeBuilder

class ScopeRegistry(private val readable: Boolean, private val writable: Boolean) {

    val rootScope = Registry.createRoot()
    val scopes = arrayListOf<Registry>()

    private var active = false
    val isActive get() = active

    fun addScope(qualifier: Qualifier, scopeSet: ScopeBuilder.() -> Unit) {
        val scope = Registry(qualifier)
        // The builder block configures the scope before it is listed, so a builder that throws
        // leaves scopes unchanged.
        scopeSet(ScopeBuilder(scope))
        scopes.add(scope)
    }

    // The first argument is combined with the first flag and the second argument with the second.
    fun buildOptions(read: Boolean, write: Boolean = false) =
        Options(readable || read, writable || write)

    fun setActive(value: Boolean) {
        active = value
    }
}
