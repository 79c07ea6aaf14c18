// Stands in for the Google Mobile Ads SDK's ad request builder data: test device ids (n), content
// URL (b), neighboring content URLs (c) and the network extras of each adapter (e).
package T;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class e0_2 {
    public final Set<String> n = new HashSet<>();
    public String b;
    public final List<String> c = new ArrayList<>();
    public final Bundle e = new Bundle();
}
