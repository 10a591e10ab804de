/*
 * A base class holding the measurement components as public fields. Static checks throw at once
 * when a component was never set.
 */
package unnamed;

/** The measurement code's parts: stored state, feature config and log. */
public abstract class MeasurementRuntime {
    public PersistedState persistedState;
    public FeatureConfig config;
    public EventLogger logger;

    /**
     * Subclasses supply the app's identity.
     */
    public abstract Identity identity();

    /**
     * Throws IllegalStateException for null. checkLogger behaves the same way; the two differ only
     * in what is passed.
     */
    public static void checkState(Object state) {
        if (state == null) throw new IllegalStateException("Component not created");
    }

    public static void checkLogger(Object logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
    }

    /** Who the app is. */
    public interface Identity {
        String appId();
    }
}
