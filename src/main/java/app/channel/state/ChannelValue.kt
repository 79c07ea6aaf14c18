/*
 * Wraps any value, including null, so that equality and hashing follow the wrapped value; EMPTY is
 * one shared StateBase.
 */
package app.channel.state

class Value(@JvmField val value : Any?) {
    companion object {
        @JvmField
        val EMPTY = StateBase()
    }

    override fun equals(other: Any?): Boolean =
        other is Value && value == other.value

    override fun hashCode(): Int =
        value?.hashCode() ?: 0

    /**
     * A wrapped Closed prints as itself.
     */
    override fun toString(): String =
        if (value is Closed) value.toString() else "Value($value)"
}
