/*
 * Supplies the calling thread's ThreadLocalRandom, looked up afresh on each read.
 */
package app.random

import app.util.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : RandomSourceBase() {

    override val random: Random
        get() = ThreadLocalRandom.current()
}
