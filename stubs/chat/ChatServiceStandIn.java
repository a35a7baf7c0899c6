// Stand-in for the generative-AI chat service, which cannot be had here: a small HTTP server on the loopback address (JDK's com.sun.net.httpserver, port chosen at start) that answers POST <server>/generateContent with the prompt's words as an HTML list.
package chat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers each POST to /generateContent by echoing the prompt's words, where a real generative
 * model writes its own reply; if the prompt ends with the HTML request, the words come back as an
 * escaped HTML list in a fenced html block, otherwise as lines that each start with a star.
 */
public final class ChatServiceStandIn {
    /** What the AI sheet appends to a prompt when it asks for HTML. */
    private static final String HTML_REQUEST = "Show the results in html";

    private final HttpServer server;

    public ChatServiceStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/generateContent", this::answer);
        server.start();
    }

    /** The address to give the setting notepad.chat.server. */
    public String address() {
        InetSocketAddress bound = server.getAddress();
        return "http://" + bound.getAddress().getHostAddress() + ":" + bound.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            StringBuilder prompt = new StringBuilder();
            try {
                JSONArray contents = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getJSONArray("contents");
                for (int i = 0; i < contents.length(); i++) {
                    JSONArray parts = contents.getJSONObject(i).getJSONArray("parts");
                    for (int j = 0; j < parts.length(); j++) {
                        prompt.append(parts.getJSONObject(j).getString("text")).append(' ');
                    }
                }
            } catch (JSONException e) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            String text = prompt.toString().trim();
            boolean html = text.endsWith(HTML_REQUEST);
            if (html) {
                text = text.substring(0, text.length() - HTML_REQUEST.length());
            }
            StringBuilder list = new StringBuilder();
            for (String word : text.trim().split("\\s+")) {
                if (!word.isEmpty()) {
                    list.append(html ? "<li>" + escape(word) + "</li>" : "* " + word + "\n");
                }
            }
            String reply = html ? "```html\n<ul>" + list + "</ul>\n```" : list.toString();
            JSONObject content = new JSONObject().put("role", "model")
                    .put("parts", new JSONArray().put(new JSONObject().put("text", reply)));
            byte[] body = new JSONObject().put("candidates", new JSONArray().put(new JSONObject().put("content", content)))
                    .toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    private static String escape(String word) {
        return word.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
