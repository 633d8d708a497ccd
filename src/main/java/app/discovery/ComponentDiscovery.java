/*
 * Contract with one no-argument method, discoverComponents, for implementers to supply.
 */
package app.discovery;

public interface ComponentDiscovery {

    void discoverComponents();

}
