// Stand-in for the chat client's message builder (content(role) { text(...) }), whose library is not served.
package messages

/** One chat message: its role and its text parts. */
class Content(val role: String) {
    val parts = ArrayList<String>()

    fun text(text: String) {
        parts.add(text)
    }
}

object PairUtils {
    fun content(role: String, init: Content.() -> Unit): Content {
        val content = Content(role)
        content.init()
        return content
    }
}
