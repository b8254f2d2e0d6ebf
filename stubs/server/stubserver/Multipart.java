/* Part of the stand-in server (see StubServer): reads the file parts of a multipart/form-data body, in order. */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    static List<Store.Upload> parse(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Store.Upload> files = new ArrayList<>();
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher name = FILENAME.matcher(head);
                // Only parts whose headers name a filename are returned, so the form's plain text
                // fields are dropped here, although multipart/form-data sends them as parts of the
                // same body.
                if (name.find()) {
                    Matcher type = TYPE.matcher(head);
                    byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2); // less the CRLF before the boundary
                    files.add(new Store.Upload(name.group(1), type.find() ? type.group(1) : "application/octet-stream", data));
                }
            }
            pos = next;
        }
        return files;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
