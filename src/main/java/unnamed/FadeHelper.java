package unnamed;

/** Provides the fade the ad views use. */
public final class FadeHelper implements Provider {
    public static final FadeHelper DEFAULT = new FadeHelper();

    @Override
    public Object get() {
        return this;
    }
}
