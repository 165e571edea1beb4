package app.di5

import logging.KoinLevel
import logging.KoinLogger
import logging.PrintLogger
import exceptions.RequestException
import registry.InstanceRegistry
import registry.ScopeManager
import scoping.KoinScope
import app.scope.ScopeRegistry
import org.koin.core.qualifier.Qualifier

/**
 * Both registries are built with a reference to this container.
 */
class ServiceContainer {

    val scopeRegistry = ScopeManager(this)
    private val instanceRegistry = InstanceRegistry(this)

    var logger: KoinLogger = PrintLogger()
    private val loadedModules: HashSet<ScopeRegistry> = HashSet()

    /**
     * Creates the root scope only when none exists, so repeated calls keep the first one.
     */
    fun startIfNeeded() {
        if (scopeRegistry.getRootScope() == null) {
            scopeRegistry.createRootScope()
        }
    }

    /**
     * Ensures a root scope exists before registerAll runs on the scope registry's instances.
     */
    fun bootstrap() {
        startIfNeeded()
        scopeRegistry.getInstances().registerAll()
    }

    /**
     * creates a scope with the given id and qualifier
     * @param scopeId scoped id
     * @param qualifier scope qualifier
     */
    fun createScope(scopeId: String, qualifier: Qualifier, source: Any? = null): KoinScope {
        // The message string is built only when the logger is at DEBUG.
        if (logger.isAt(KoinLevel.DEBUG)) logger.log("!- create scope - id:'$scopeId' q:$qualifier")
        return scopeRegistry.createScope(scopeId, qualifier, source)
    }

    /**
     * returns the scope for the given id, creating it if it does not exist yet
     * @param scopeId scoped id
     * @param qualifier scope qualifier
     */
    fun getOrCreateScope(scopeId: String, qualifier: Qualifier): KoinScope {
        val scope = scopeRegistry.findScope(scopeId)
        // Calls createScope only when findScope returns null; no source is passed, so it stays
        // null.
        return scope ?: run { createScope(scopeId, qualifier) }
    }

    /**
     * find already created scope per scope id
     * @param scopeId
     */
    fun getScope(scopeId: String): KoinScope {
        // An unknown id throws RequestException instead of returning null.
        return scopeRegistry.findScope(scopeId) ?: throw RequestException("No scope found for id '$scopeId'")
    }

    fun loadModules(modules: List<ScopeRegistry>) {
        // Adding to loadedModules and loading into the scope registry happen under one lock on
        // this.
        synchronized(this) {
            loadedModules += modules
            scopeRegistry.loadModules(modules)
        }
    }

    fun start() {
        // Unlike startIfNeeded, this does not check for an existing root scope first.
        scopeRegistry.createRootScope()
    }
}
