/*
 * Holds an SSL socket factory together with the X.509 trust manager used with it; toString prints
 * both under a fixed label.
 */
package ssl

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class SslSocketConfig(
    val sslSocketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager
) {
    override fun toString(): String =
        "MySSlSocketFactory(sslSocketFactory=$sslSocketFactory, trustManager=$trustManager)"
}
