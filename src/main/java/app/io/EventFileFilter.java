package app.io;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter whose matching rule is selected by the assigned filter mode.
 */
public final class EventFileFilter implements FilenameFilter {

    /** Defines which filter behavior to apply. */
    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (kind) {
            case 0:
                return name.startsWith("event");
            case 1:
                // Names ending in '_' are crash events, so they are never counted or trimmed.
                return name.startsWith("event") && !name.endsWith("_");
            // Any kind other than 0 or 1 matches the ".ae" prefix.
            default:
                return name.startsWith(".ae");
        }
    }
}
