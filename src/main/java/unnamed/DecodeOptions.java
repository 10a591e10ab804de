package unnamed;

/** Options a decoder is given, handed in by its caller. */
public interface DecodeOptions {
}
