/*
 * Carries the app version and package name plus optional credentials and a token, which are set
 * through three constructors.
 */
package com.drasaren.news.protocal.request;

public class GameCenterUserRequest {
    public int appVersion;
    public String packageName;
    public String token;
    public String username;
    public String password;

    /**
     * Leaves token, username and password null.
     */
    public GameCenterUserRequest(int appVersion, String packageName) {
        this.appVersion = appVersion;
        this.packageName = packageName;
    }

    /**
     * Sets the credentials but leaves token null.
     */
    public GameCenterUserRequest(int appVersion, String packageName, String username, String password) {
        this.username = username;
        this.password = password;
        this.appVersion = appVersion;
        this.packageName = packageName;
    }

    /**
     * The only constructor that sets token.
     */
    public GameCenterUserRequest(String token, int appVersion, String packageName, String username, String password) {
        this.token = token;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.username = username;
        this.password = password;
    }
}
