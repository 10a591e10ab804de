/*
 * Holds the policy in force, which starts as the shared 60-per-hour default.
 */
package unnamed;

/** Caps how often ads are requested. */
public final class FrequencyManager {
    public static final FrequencyPolicy DEFAULT_POLICY = new FrequencyPolicy(60);
    public FrequencyPolicy policy = DEFAULT_POLICY;
}
