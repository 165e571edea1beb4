package app.model3;

/**
 * Items exposing an identity string and a marked flag.
 */
public interface MarkableItem {
    String getIdentity();

    boolean isMarked();
}
