/*
 * Four plain load states, DEFAULT, STARTED, SUCCESS and FAILED, with no attached values.
 */
package app.binding;

public enum LoadState {

    DEFAULT,
    STARTED,
    SUCCESS,
    FAILED
    ;
}
