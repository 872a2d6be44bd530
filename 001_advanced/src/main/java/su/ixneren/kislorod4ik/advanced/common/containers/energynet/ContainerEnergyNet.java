/*
 * A container with no tile and no slots: it passes null to the base constructor, adds nothing in
 * addAdditionalSlots and replaces initSlots with a body that only returns this.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.energynet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;

public class ContainerEnergyNet <Tile extends TileEntity & IInventory>  extends ContainerBase<Tile> {
    @Override
    protected void addAdditionalSlots(int tier) { }

    public ContainerEnergyNet(EntityPlayer player) {
        super(player, null);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        // This container has no inventory layout, so any call ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    protected <T> T initSlots(EntityPlayer player) {
        // Unchecked cast of this to the caller's type T; no slots are created.
        return (T) this;
    }

    @Override
    public boolean func_75145_c(final EntityPlayer player)
    {
        // True only for a non-null player whose field_70170_p.field_72995_K flag is set; the
        // trailing || false leaves the result unchanged.
        return player != null && (player.field_70170_p.field_72995_K || false);
    }
}
