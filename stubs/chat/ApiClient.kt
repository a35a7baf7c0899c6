// Stand-in for the AI chat client, whose library is not served: posts the message to the configured server.
package chat

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import messages.Content
import org.json.JSONArray
import org.json.JSONObject

/** The server's answer: the text of its first candidate, or null. */
class ChatResponse(val text: String?)

class ApiClient(val config: ApiClientConfig, val extras: List<Any>) {

    /**
     * Sends the message as {"contents":[{"role":..,"parts":[{"text":..}]}]} to
     * <server>/generateContent and reads candidates[0].content.parts[*].text from the answer.
     * Throws IOException when no server is configured or the request fails.
     */
    suspend fun sendMessage(content: Content): ChatResponse = withContext(Dispatchers.IO) {
        val server = config.server ?: throw IOException("no chat server configured")
        val parts = JSONArray()
        for (part in content.parts) parts.put(JSONObject().put("text", part))
        val body = JSONObject().put(
            "contents",
            JSONArray().put(JSONObject().put("role", content.role).put("parts", parts))
        ).toString()
        val connection = config.clients.firstOrNull()?.open(server.trimEnd('/') + "/generateContent")
            ?: throw IOException("no HTTP client configured")
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("x-api-key", config.apiKey)
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("chat server answered $code")
            val answer = JSONObject(connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
            val candidates = answer.optJSONArray("candidates")
            if (candidates == null || candidates.length() == 0) return@withContext ChatResponse(null)
            val answerParts = candidates.getJSONObject(0).optJSONObject("content")?.optJSONArray("parts")
                ?: return@withContext ChatResponse(null)
            val text = StringBuilder()
            for (i in 0 until answerParts.length()) text.append(answerParts.getJSONObject(i).optString("text"))
            ChatResponse(text.toString())
        } finally {
            connection.disconnect()
        }
    }
}
