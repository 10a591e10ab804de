/*
 * Looks up one boolean for each pair of app id and flag.
 */
package unnamed;

/** Tells whether a feature flag is on for an app. */
public interface FeatureConfig {
    boolean isEnabled(String appId, FeatureFlags flag);
}
