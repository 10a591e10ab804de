/*
 * Groups the provider fields that an ad client's parts are built from; all start null and are
 * assigned by subclasses or callers.
 */
package unnamed;

/** The providers the ad client's parts are made from. */
public abstract class DependencyGraph {
    public CachingProvider baseProvider;
    public CachingProvider extraProvider;
    public CachingProvider configProvider;
    public CachingProvider callbackProvider;
    public CachingProvider loggerProvider;
    public ValueFactory contextFactory;
    public SharedDependency sharedDependency;
}
