/*
 * Tells the registry that Mac primitives wrap to Mac by returning Mac.class from both a and b. It
 * builds a TagPrefixMac over the given primitive set.
 */
package mac;

import com.flurry.sdk.I0_2;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.PrimitiveWrapper;

import java.util.logging.Logger;

public final class MacWrapper implements PrimitiveWrapper {
    public static final Logger logger = Logger.getLogger(MacWrapper.class.getName());

    @Override
    public final Class a() {
        return Mac.class;
    }

    @Override
    public final Class b() {
        return Mac.class;
    }

    @Override
    public final Object c(I0_2 primitives) {
        return new TagPrefixMac(primitives);
    }
}
