package app.dispatch;

/**
 * Implementers expose a string tag through getEventTag.
 */
public interface EventTagged {
    String getEventTag();
}
