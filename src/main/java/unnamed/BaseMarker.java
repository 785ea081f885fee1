/*
 * Empty abstract base that implements Marker and adds no members.
 */
package unnamed;

public abstract class BaseMarker implements Marker {
}
