/*
 * Carries one immutable limit: the most requests allowed per hour.
 */
package unnamed;

/** How often ads may be requested. */
public final class FrequencyPolicy {
    public final int maxPerHour;

    public FrequencyPolicy(int maxPerHour) {
        this.maxPerHour = maxPerHour;
    }
}
