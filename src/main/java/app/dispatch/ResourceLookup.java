/*
 * Declares lookups from a type-and-name string to an int id, and from an id string to a name.
 */
package app.dispatch;

public interface ResourceLookup {
    int resolveId(String typeAndName);
    String resolveName(String id);
}
