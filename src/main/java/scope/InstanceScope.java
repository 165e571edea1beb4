/*
 * Declares an enum with exactly two constants, Single and Factory, with no fields or methods.
 */
package scope;

public enum InstanceScope {
    Single,
    Factory
}
