/*
 * Rewrites request URLs so that one system property can point every request at another server.
 */
package app.listeners;

/**
 * The server address the four request URLs use. When the system property "server" is set (e.g.
 * http://127.0.0.1:8080), it replaces the scheme://host part of each URL; otherwise the URL is used as written.
 */
public class ServerAddress {

    public static String url(String url) {
        String server = System.getProperty("server");
        // The pattern only matches a lowercase scheme, so a URL that starts with an uppercase
        // scheme is returned unchanged.
        return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }
}
