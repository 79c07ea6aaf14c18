package account;

/**
 * The signed-in account, kept in AppComponents.store (hm.f). The strings start empty, as after
 * a logout.
 */
public final class AccountInfo {
    public String userId = "";
    public String userName = "";
    public String accountId = "";
    public String email = "";
    public String mbId = "";
    public String token = "";
    public String accessToken = "";
    public String loginType = "";
    public boolean loggedIn;
    public boolean retried;
}
