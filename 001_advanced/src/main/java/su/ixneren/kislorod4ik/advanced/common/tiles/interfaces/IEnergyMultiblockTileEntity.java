/*
 * Lets a part of a multiblock act as an IC2 energy tile. It forwards capacity, stored energy and
 * their setters to a primary tile, but only while checkCondition holds; otherwise it reports zero
 * energy, ignores writes and gives no shared source id. Each method calls both checkCondition and
 * getPrimaryTile on every access, even when the condition fails.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import me.iwareq.ic2.SharedEnergySource;

/**
 * @param <T> the instance class of EU tile
 */
public interface IEnergyMultiblockTileEntity<T extends IEnergyTileEntity> extends IEnergyTileEntity,
    SharedEnergySource {

    T getPrimaryTile();
    boolean checkCondition();

    @Override
    default double getEnergyCapacity() {
        boolean condition = this.checkCondition();
        T primaryTile = this.getPrimaryTile();
        return condition ? primaryTile.getEnergyCapacity() : 0D;
    }

    @Override
    default double getEnergyStored() {
        boolean condition = this.checkCondition();
        T primaryTile = this.getPrimaryTile();
        return condition ? primaryTile.getEnergyStored() : 0D;
    }

    @Override
    default void setEnergyCapacity(double energyCapacity) {
        boolean condition = this.checkCondition();
        T primaryTile = this.getPrimaryTile();
        if (condition) primaryTile.setEnergyCapacity(energyCapacity);
    }

    @Override
    default void setEnergyStored(double energyStored) {
        boolean condition = this.checkCondition();
        T primaryTile = this.getPrimaryTile();
        if (condition) primaryTile.setEnergyStored(energyStored);
    }

    default Object getSharedSourceId() {
        boolean condition = this.checkCondition();
        T primaryTile = this.getPrimaryTile();
        // The primary tile itself is the id, so parts with the same primary tile return the same
        // value; null when the condition fails.
        return condition ? primaryTile : null;
    }

}
