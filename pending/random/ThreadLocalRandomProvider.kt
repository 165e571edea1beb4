/*
 * Supplies the current thread's random generator, from ThreadLocalRandom, as the result of c.
 */
package random

import app.counter.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : a_2() {
    override fun c(): Random {
        return ThreadLocalRandom.current()
    }
}
