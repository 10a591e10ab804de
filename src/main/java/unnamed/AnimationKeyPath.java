/*
 * Passes the given keys, in order, to Lottie's KeyPath.
 */
package unnamed;

import com.airbnb.lottie.model.KeyPath;

/** A Lottie key path to the layers a value callback changes. */
public final class AnimationKeyPath extends KeyPath {
    public AnimationKeyPath(String... keys) {
        super(keys);
    }
}
