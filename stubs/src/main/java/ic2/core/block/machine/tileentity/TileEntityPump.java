// Stand-in for IC2's TileEntityPump: an IC2 machine with energy and an upgrade slot.
package ic2.core.block.machine.tileentity;

import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlotUpgrade;

public abstract class TileEntityPump extends TileEntityInventory {
    public double energy;
    public double maxEnergy;
    public InvSlotUpgrade upgradeSlot;
}
