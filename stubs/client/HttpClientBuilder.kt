// Stand-in for the chat client's HTTP connection builder, whose library is not served.
package client

import java.net.HttpURLConnection
import java.net.URL

class HttpClientBuilder(val timeoutMillis: Int = 60000) {
    fun open(url: String): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        return connection
    }
}
