/*
 * Nozzle part of a multipart structure that exposes the primary tile's energy store. Capacity and
 * stored energy are read from and written into primaryTile, and while checkCondition fails they
 * read as 0 and writes are ignored. It joins the energy net through LoadToEnergyNet. The first
 * tick calls onLoaded once, and validation runs the same hook through validateTileEntity.
 * Invalidation and chunk unload call onUnloaded before the parent's handling.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.inventory.ISidedInventory;

import su.ixneren.ar1ls.tcaddon.api.gui.GuiProvider;
import su.ixneren.ar1ls.tcaddon.api.ic.LoadToEnergyNet;
import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaProvider;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IEnergyTileEntity;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.metathaumcraft.AbstractMetaMultipartTileEntityNozzle;

public class TileBaseMultipartNozzleEnergy<T extends TileBaseEnergy & ISidedInventory & BlockWithMetaProvider & GuiProvider & ITileHasGui>
    extends AbstractMetaMultipartTileEntityNozzle<T> implements IEnergyTileEntity, LoadToEnergyNet {

    public TileBaseMultipartNozzleEnergy(Class<T> type) {
        super(type);
    }
    @Setter
    @Getter
    private boolean addedToEnergyNet;

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        // The flag is set after the first call, so later ticks skip registration.
        if (!addedToEnergyNet) {
            onLoaded();
            addedToEnergyNet = true;
        }
    }
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        validateTileEntity(this, LoadToEnergyNet::onLoaded);
    }

    @Override
    public void func_145843_s() {
        onUnloaded();
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        onUnloaded();
        super.onChunkUnload();
    }

    @Override
    public double getEnergyCapacity() {
        // Reads 0 while the multipart condition fails, so no primary tile is read.
        if (!checkCondition()) { return 0; }
        return primaryTile.getMaxEnergy();
    }

    @Override
    public double getEnergyStored() {
        if (!checkCondition()) { return 0; }
        return primaryTile.getEnergy();
    }

    @Override
    public void setEnergyCapacity(double energyCapacity) {
        if (!checkCondition()) { return; }
        // Sets both values, so the capacity saved to NBT and restored on load matches the new one.
        primaryTile.maxEnergy = energyCapacity;
        primaryTile.defaultMaxEnergy = energyCapacity;
    }

    @Override
    public void setEnergyStored(double energyStored) {
        if (!checkCondition()) { return; }
        // Written straight into the primary tile, with no clamp to its capacity.
        primaryTile.energy = energyStored;
    }
}
