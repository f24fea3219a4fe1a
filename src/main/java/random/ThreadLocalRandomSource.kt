/*
 * Backs kotlin.random.Random with ThreadLocalRandom, so each call draws from the calling thread's
 * own generator instead of one shared seed.
 */
package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

internal class ThreadLocalRandomSource : Random() {
    /**
     * A getter rather than a stored field: ThreadLocalRandom.current() is looked up on every
     * access, so the generator used always belongs to the calling thread.
     */
    val impl: java.util.Random get() = ThreadLocalRandom.current()

    /** The upper bitCount bits of a random int (0 bits give 0). */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
}
