/* Part of the stand-in server (see StubServer): what the operators' seed data shares. Media files shipped beside the
 * server (media/ in this folder) are served under files/ like uploads; seed content is published by the operators'
 * account. */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Seeds {
    private Seeds() {
    }

    /** A data file beside the server classes, e.g. "resources.json". */
    public static Reader data(String name) {
        return new InputStreamReader(Seeds.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    /**
     * The absolute URL of a media reference of the seed data: "media/x.png" names a file shipped beside the server,
     * served under files/ (see {@link #keep}); anything else (uploaded URLs, outside links) is returned as is.
     */
    public static String url(StubServer server, String ref) {
        if (ref == null || !ref.startsWith("media/")) return ref == null ? "" : ref;
        return server.baseUrl() + "files/" + keep(server, ref);
    }

    /**
     * Keeps a shipped media file ("media/x.png") among the served files, as "media-x.png", and returns that key; other
     * references are left alone and returned as they are.
     */
    public static String keep(StubServer server, String ref) {
        if (ref == null || !ref.startsWith("media/")) return ref;
        String key = ref.replace('/', '-');
        server.store.files.computeIfAbsent(key, k -> {
            try (InputStream in = Seeds.class.getResourceAsStream(ref)) {
                if (in == null) throw new IllegalStateException("no seed media " + ref);
                return new Store.Upload(ref.substring(6), type(ref), in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return key;
    }

    private static String type(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".m4a")) return "audio/mp4";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** The operators' account that publishes seed content (it cannot log in: its password is random). */
    public static Store.User editor(Store store) {
        synchronized (store) {
            Store.User u = store.userByAccount("d5editor");
            return u != null ? u : store.addUser("d5editor", UUID.randomUUID().toString(), "D5小编", "");
        }
    }
}
