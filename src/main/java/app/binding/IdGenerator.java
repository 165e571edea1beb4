/*
 * Hands out int ids from a single static atomic counter; the first call returns 1, and concurrent
 * calls get distinct values.
 */
package app.binding;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    public static final IdGenerator INSTANCE = new IdGenerator();

    private static final AtomicInteger counter = new AtomicInteger(0);

    private IdGenerator() {
    }

    public static int nextId() {
        return counter.incrementAndGet();
    }

}
