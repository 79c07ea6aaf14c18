/*
 * Holds an OkHttp-style set of client settings as plain mutable properties, each starting at a
 * default. Callers change fields directly; nothing here validates a value or ties one setting to
 * another after construction. The connection-spec and protocol lists start as the same list
 * objects held in OkHttpDefaults, so changing their contents in place changes those defaults as
 * well.
 */
package net.jalvovia

import app.util4.JsEventSender
import okhttp3.Dispatcher
import app.util2.Adapter
import app.util2.Delegate
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.internal.tls.OkHostnameVerifier
import java.net.Proxy
import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

// Mutable client settings, filled with their default values
class HttpClientBuilder {
    var dispatcher: Dispatcher = Dispatcher()
    var connectionPool: Adapter = Adapter(1)
    val interceptors: ArrayList<okhttp3.Interceptor> = ArrayList()
    val networkInterceptors: ArrayList<okhttp3.Interceptor> = ArrayList()
    var eventListenerFactory: EventListener.Factory = Adapter(2)
    var retryOnConnectionFailure: Boolean = true
    var authenticator: Authenticator = Authenticator.NONE
    var followRedirects: Boolean = true
    var followSslRedirects: Boolean = true
    var cookieJar: CookieJar = CookieJar.NO_COOKIES
    /**
     * Null means no response cache.
     */
    var cache: okhttp3.Cache? = null
    var dns: Dns = Dns.SYSTEM
    /**
     * With no fixed proxy, the proxy selector decides; both start unset.
     */
    var proxy: Proxy? = null
    var proxySelector: ProxySelector? = null
    /**
     * Copied from authenticator once at construction, so it starts as Authenticator.NONE and does
     * not follow later changes to authenticator.
     */
    var proxyAuthenticator: Authenticator = authenticator
    var socketFactory: SocketFactory = SocketFactory.getDefault()
    /**
     * The SSL socket factory and trust manager are meant to be set as a pair; both start unset.
     */
    var sslSocketFactory: SSLSocketFactory? = null
    var x509TrustManager: X509TrustManager? = null
    var connectionSpecs: MutableList<okhttp3.ConnectionSpec> = OkHttpDefaults.DEFAULT_CONNECTION_SPECS
    var protocols: MutableList<okhttp3.Protocol> = OkHttpDefaults.DEFAULT_PROTOCOLS
    var hostnameVerifier: HostnameVerifier = OkHostnameVerifier
    var certificatePinner: okhttp3.CertificatePinner = okhttp3.CertificatePinner.DEFAULT
    var certificateCleaner: JsEventSender? = null
    /**
     * Following OkHttp's conventions, timeouts are in milliseconds and 0 means none, so calls have
     * no overall limit while connect, read and write each wait up to 10000 ms.
     */
    var callTimeout: Int = 0
    var connectTimeout: Int = 10000
    var readTimeout: Int = 10000
    var writeTimeout: Int = 10000
    /**
     * 0 means no web-socket pings are sent.
     */
    var pingInterval: Int = 0
    /**
     * Web-socket messages smaller than 1024 bytes are sent uncompressed.
     */
    var minWebSocketMessageToCompress: Long = 1024L
    var routeDatabase: Delegate? = null
}
