// Stand-in for EnderIO's AbstractPoweredMachineEntity: a powered machine tile (only its type is used here).
package crazypants.enderio.machine;

import net.minecraft.tileentity.TileEntity;

public class AbstractPoweredMachineEntity extends TileEntity {
}
