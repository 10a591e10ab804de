/*
 * A single method that writes silence into the audio buffer.
 */
package unnamed;

/** Empties an audio buffer. */
public interface BufferResetter {
    void writeSilence();
}
