// Stand-in for the chat client's configuration (API key and HTTP clients), whose library is not served.
package chat

import client.HttpClientBuilder

class ApiClientConfig(val apiKey: String, val clients: List<HttpClientBuilder>) {
    /**
     * The chat server's address, from the setting "notepad.chat.server" (a system property, else the
     * environment variable NOTEPAD_CHAT_SERVER); null when none is configured.
     */
    val server: String?
        get() = (System.getProperty("notepad.chat.server") ?: System.getenv("NOTEPAD_CHAT_SERVER"))
            ?.takeIf { it.isNotBlank() }
}
