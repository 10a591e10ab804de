/*
 * Checks a source with canDecode, then decodes it at a requested width and height.
 */
package unnamed;

import java.io.IOException;

public interface SourceDecoder {
    boolean canDecode(Object source, DecodeOptions options) throws IOException;

    DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
