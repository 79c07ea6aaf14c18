// Stand-in for part of Firebase Cloud Messaging: a token request.
package com.google.firebase.messaging;

public class m_2 {
    public final FirebaseMessaging messaging;

    public m_2(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    // the token, fetched while the caller waits
    public Object a() {
        return messaging.a();
    }
}
