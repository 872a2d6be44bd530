// Stand-in for Thermal Expansion's TileAugmentable: a machine tile with augments (only named as a mixin target here; installs no augments).
package cofh.thermalexpansion.block;

import net.minecraft.tileentity.TileEntity;

public class TileAugmentable extends TileEntity {
    /** Installs the augment in the given slot; this stand-in holds no augments. */
    protected boolean installAugment(int slot) {
        return false;
    }
}
