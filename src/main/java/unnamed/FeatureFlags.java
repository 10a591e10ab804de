/*
 * A named flag with a default of any type; get returns the override when one is given and the
 * default otherwise.
 */
package unnamed;

/** A feature flag and its default value. */
public final class FeatureFlags {
    public static final FeatureFlags TRIGGER_RETRY = new FeatureFlags("measurement.rb.attribution.enable_trigger_redaction", Boolean.TRUE);
    public static final FeatureFlags MAX_RETRY_DELAY = new FeatureFlags("measurement.rb.max_trigger_registrations_per_day", 512);
    public final String name;
    private final Object defaultValue;

    public FeatureFlags(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value for an override (null: none). */
    public Object get(Object override) {
        // Example: TRIGGER_RETRY.get(null) returns TRUE, while get(false) returns false.
        return override == null ? defaultValue : override;
    }
}
