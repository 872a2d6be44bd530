// Stand-in for Thermal Expansion's TileMachineBase: the machine tile (only its type is used here).
package cofh.thermalexpansion.block.machine;

import cofh.thermalexpansion.block.TileAugmentable;

public class TileMachineBase extends TileAugmentable {
}
