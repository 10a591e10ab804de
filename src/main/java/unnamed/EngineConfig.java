package unnamed;

/** An engine's config. */
public interface EngineConfig {
}
