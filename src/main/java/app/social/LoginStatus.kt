package app.social

/**
 * The user's state as SocialUtils.getLoginState() reads it from the preferences.
 */
enum class LoginStatus {
    USER_LOGIN, USER_NOT_LOGIN, USER_NOT_REGISTER
}
