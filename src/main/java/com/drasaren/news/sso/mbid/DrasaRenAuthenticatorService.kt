/*
 * Android service that gives binding clients the binder of a handler built from the service in
 * onCreate.
 */
package com.drasaren.news.sso.mbid

import accounts.IaaHandler

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

/**
 * A bound Service that instantiates the authenticator when created.
 */
class DrasaRenAuthenticatorService : Service() {
    lateinit var auth : IaaHandler

    override fun onBind(intent: Intent?): IBinder {
        Log.v("AuthenticatorService", "onBind ${intent?.action}")
        // Android calls onCreate before onBind, and reading the lateinit auth before it is set
        // would throw.
        return auth.iBinder
    }

    override fun onCreate() {
        super.onCreate()
        auth = IaaHandler(this)
    }
}
