package cursor;

/**
 * An unchecked index error that carries only the given message.
 */
public final class PositionOutOfBoundsException extends IndexOutOfBoundsException {
    public PositionOutOfBoundsException(String str) {
        super(str);
    }
}
