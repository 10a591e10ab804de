/*
 * Mutable holder whose public service field other code sets and reads.
 */
package unnamed;

/** A connection to a service; service is its proxy once bound. */
public class ServiceConnector {
    public Object service;
}
