/*
 * Every call to of returns the same shared instance whatever its arguments, and closing that
 * instance has no effect.
 */
package handle;

import java.io.Closeable;

public final class SharedHandle implements Closeable {
    private static final SharedHandle EMPTY = new SharedHandle(false, null);

    private SharedHandle(boolean createPopupMenu, HandleState popupMenuView) {
    }

    @Override
    public final void close() {
    }

    public static SharedHandle of(boolean createPopupMenu, HandleSpec popupMenuView) {
        return EMPTY;
    }
}
