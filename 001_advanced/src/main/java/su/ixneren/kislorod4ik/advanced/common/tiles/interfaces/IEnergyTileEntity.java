/*
 * Gives an IC2 tile a complete source and sink implementation built on four accessors for stored
 * energy and capacity. Accepted energy, drawn energy and useEnergy all end in setEnergyStored, and
 * receiveEnergy keeps the result between zero and capacity.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import cpw.mods.fml.common.FMLCommonHandler;

import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyTileEntity extends IEnergySource, IEnergyTile, IEnergySink, ITileEnergyInfo {

    double getEnergyCapacity();

    double getEnergyStored();

    void setEnergyCapacity(double energyCapacity);

    void setEnergyStored(double energyStored);

    @Override
    default double getOfferedEnergy() {
        // Offers what is stored, capped at capacity in case stored exceeds it.
        return Math.min(this.getEnergyCapacity(), this.getEnergyStored());
    }

    @Override
    default void drawEnergy(double amount) {
        this.reduceEnergy(amount);
    }

    @Override
    default int getSourceTier() {
        // Source and sink both report the highest int as their tier.
        return Integer.MAX_VALUE;
    }

    @Override
    default double getDemandedEnergy() {
        return this.getEnergyCapacity() - this.getEnergyStored();
    }

    @Override
    default int getSinkTier() {
        return Integer.MAX_VALUE;
    }

    @Override
    default boolean emitsEnergyTo(TileEntity tileEntity, ForgeDirection forgeDirection) {
        // Returns false for every neighbour and side.
        return false;
    }

    @Override
    default double injectEnergy(ForgeDirection forgeDirection, double amount, double voltage) {
        if (amount <= 0D) return 0D;
        double energy = this.getEnergyStored();
        double energyCapacity = this.getEnergyCapacity();
        // The return value is the part not accepted, so a full tile returns all of it. Example:
        // capacity 100, stored 80 and amount 50 give a demand of 20; stored becomes 100 and 30 is
        // returned.
        if (energy >= energyCapacity) return amount;
        if ((energy + amount) >= energyCapacity) {
            double demandedEnergy = this.getDemandedEnergy();
            this.setEnergy(energyCapacity);
            return amount - demandedEnergy;
        } else {
            this.setEnergy(energy + amount);
            return 0D;
        }
    }

    @Override
    default boolean acceptsEnergyFrom(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return true;
    }

    default boolean canUseEnergy(double amount) {
        return this.getEnergyStored() >= amount;
    }

    default boolean useEnergy(double amount) {
        // Energy is deducted only on the server side; the client always gets false, even with
        // enough stored.
        if (this.canUseEnergy(amount) && !FMLCommonHandler.instance()
            .getEffectiveSide()
            .isClient()) {
            this.reduceEnergy(amount);
            return true;
        }

        return false;
    }

    default void receiveEnergy(double amount) {
        double energy = this.getEnergyStored();
        double energyCapacity = this.getEnergyCapacity();
        // Clamped to 0..capacity, so reducing by more than is stored leaves 0; stored 30 reduced
        // by 50 gives 0.
        double newEnergy = Math.max(0D, Math.min(energy + amount, energyCapacity));
        this.setEnergyStored(newEnergy);
    }

    default void reduceEnergy(double amount) {
        this.receiveEnergy(-amount);
    }

    default void setEnergy(double energy) {
        this.setEnergyStored(energy);
    }

}
