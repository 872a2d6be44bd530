// Stand-in for Thermal Expansion's TileAugmentable: a machine tile with augments (only named as a mixin target here).
package cofh.thermalexpansion.block;

import net.minecraft.tileentity.TileEntity;

public class TileAugmentable extends TileEntity {
}
