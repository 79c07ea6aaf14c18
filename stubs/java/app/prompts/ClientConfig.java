// Stands in for Play services base's ClientSettings (the account and scopes a Google API client is
// built with).
package app.prompts;

import android.accounts.Account;

import java.util.Collections;
import java.util.Set;

public final class ClientConfig {
    public final Account account;
    public final Set<String> scopes;

    public ClientConfig(Account account, Set<String> scopes) {
        this.account = account;
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
    }
}
