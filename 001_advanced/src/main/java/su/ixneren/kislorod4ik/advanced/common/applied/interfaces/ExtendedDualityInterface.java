/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.interfaces;

public interface ExtendedDualityInterface {

}
