/*
 * Lombok utility class that declares no members, so it adds no behaviour.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting;

import lombok.experimental.UtilityClass;

@UtilityClass
public class QuantumProcessorUtils {}
