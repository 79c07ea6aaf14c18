/*
 * Marks a Google API that takes no options; with no fields, every NoOptions object equals every
 * other and all share one fixed hash, and INSTANCE is the shared copy.
 */
package app.api;

import java.util.Objects;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions.Optional {
    public static final NoOptions INSTANCE = new NoOptions();

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoOptions)) return false;
        ((NoOptions) o).getClass();
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    public final int hashCode() {
        // The array is a constant, so the result never varies between instances.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
