package socket

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DelegatingSocketAdapterTest {
    private class RecordingAdapter : SocketAdapter {
        val configured = mutableListOf<String?>()
        override fun isSupported() = true
        override fun matchesSocket(sslSocket: SSLSocket) = true
        override fun getSelectedProtocol(sslSocket: SSLSocket): String? = "h2"
        override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
            configured += hostname
        }
    }

    @Test
    fun theAdapterIsMadeOnceFromTheFirstMatchingSocket() {
        var made = 0
        val delegate = RecordingAdapter()
        val adapter = DelegatingSocketAdapter(object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = sslSocket.useClientMode
            override fun create(sslSocket: SSLSocket): SocketAdapter {
                made++
                return delegate
            }
        })
        val socket = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        val serverSide = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        serverSide.useClientMode = false

        assertNull(adapter.getSelectedProtocol(serverSide))
        assertEquals("h2", adapter.getSelectedProtocol(socket))
        adapter.configureTlsExtensions(socket, "news.example", listOf(Protocol.HTTP_1_1))
        assertEquals(listOf<String?>("news.example"), delegate.configured)
        assertEquals(1, made)
    }
}
