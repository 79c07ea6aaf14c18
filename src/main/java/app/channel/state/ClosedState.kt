/*
 * A terminal StateBase holding an optional cause; equality and hashing follow that cause, so two
 * causeless instances are equal.
 */
package app.channel.state

class Closed(
    @JvmField public val cause: Throwable?
) : StateBase() {
    override fun equals(other: Any?): Boolean =
        other is Closed && cause == other.cause

    override fun hashCode(): Int =
        cause?.hashCode() ?: 0

    override fun toString(): String = "Closed($cause)"
}
