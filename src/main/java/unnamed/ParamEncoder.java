/*
 * Form-encodes a request parameter value with UTF-8.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Encodes a value for a request parameter (UTF-8, form encoding). */
public final class ParamEncoder {
    private ParamEncoder() {
    }

    public static String encode(String value) {
        // Spaces become + rather than %20, and a null value throws NullPointerException.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
