// Stand-in for the profile site that the find-account lookup reads: a small HTTP server on this
// machine. It renders a page for each profile it is given, in the layout that
// FindAccountActivity.ProfileLookupTask parses (html, then body, whose fourth child is a script
// holding the profile's keys), and answers 404 for any other name.
package profilesite;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileSite {
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts serving on a free port of the loopback address. */
    public ProfileSite() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String page = pages.get(exchange.getRequestURI().getPath().substring(1));
            byte[] body = (page == null ? "<html><body>Not found</body></html>" : page).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address that a username is appended to, ending in a slash. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addProfile(String username, String avatar, int posts, int followers, int following) {
        String data = "window._sharedData = {\"entry_data\": {\"ProfilePage\": [{\"user\": {"
                + "\"username\": \"" + username + "\", "
                + "\"profile_pic_url\": \"" + avatar.replace("/", "\\/") + "\", "
                + "\"follows\": {\"count\": " + following + "}, \"requested_by_viewer\": false, "
                + "\"followed_by\": {\"count\": " + followers + "}, \"country_block\": false, "
                + "\"media\": {\"count\": " + posts + ", \"page_info\": {\"has_next_page\": false}}, "
                + "\"blocked_by_viewer\": false}}]}};";
        pages.put(username, "<!DOCTYPE html>\n<html><head><title>" + username + "</title></head><body>"
                + "<span></span><div></div><script src=\"/app.js\"></script>"
                + "<script type=\"text/javascript\">" + data + "</script></body></html>");
    }

    public void stop() {
        server.stop(0);
    }
}
