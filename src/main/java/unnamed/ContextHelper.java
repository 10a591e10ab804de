/*
 * Exposes ContextCompat's static helpers under another name; the private constructor prevents
 * instances.
 */
package unnamed;

import androidx.core.content.ContextCompat;

/** AndroidX ContextCompat under the name the main screen uses (receivers, permission checks). */
public final class ContextHelper extends ContextCompat {
    private ContextHelper() {
    }
}
