package socket

import javax.net.ssl.SSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class DelegatingSocketAdapter(
        val factory: DeferredSocketAdapter.Factory
) : SocketAdapter {

    var socketAdapterFactory: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket) = factory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
            findAdapter(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        findAdapter(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun isSupported(): Boolean = true

    // Creates the delegate lazily from the first socket the factory accepts.
    @Synchronized
    fun findAdapter(socket: SSLSocket): SocketAdapter? {
        if (this.socketAdapterFactory == null && factory.matchesSocket(socket)) {
            this.socketAdapterFactory = factory.create(socket)
        }
        return socketAdapterFactory
    }
}
