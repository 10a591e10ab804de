package unnamed;

/** What a decoder makes, supplied by the decoder's implementation. */
public interface DecodedResource {
}
