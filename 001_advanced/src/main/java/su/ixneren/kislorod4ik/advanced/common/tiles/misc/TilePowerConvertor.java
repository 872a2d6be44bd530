/*
 * Converts between IC2 EU and CoFH RF in one direction chosen by eu2rf, keeping the energy
 * internally as EU in the TileBaseEnergy buffer. When eu2rf is false, RF arrives through
 * receiveEnergy and is offered to the IC2 net through getOfferedEnergy. When eu2rf is true, EU
 * arrives as IC2 demand and leaves as RF through extractEnergy. Each server tick recomputes the
 * per-tick limit convertPerTick from the stack sizes in the upgrade slots.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.misc;

import cofh.api.energy.IEnergyHandler;

import ic2.api.energy.tile.IEnergySource;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.utils.EnergyUnit;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.server.config.PowerConvertorConfig;

public class TilePowerConvertor extends TileBaseEnergy implements IEnergyHandler, IEnergySource {

    @Getter
    protected final InvSlotUpgrade upgradeSlots = new InvSlotUpgrade(this, "upgrade", 4);

    @NBT("eu2rf")
    @Sync2Client
    protected boolean eu2rf;

    @Sync2Client
    protected double convertPerTick;

    public TilePowerConvertor() {
        super(PowerConvertorConfig.storage);

        convertPerTick = PowerConvertorConfig.defaultBandwidth;
    }

    /**
     * Each upgrade in the slots adds additionalBandwidth to what the convertor passes on per tick.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        int upgrades = 0;
        for (int i = 0; i < upgradeSlots.size(); i++) {
            ItemStack stack = upgradeSlots.get(i);
            // Counts items, not slots, so a stack of 4 upgrades counts as four.
            if (stack != null) upgrades += stack.field_77994_a;
        }
        // E.g. defaultBandwidth 100, additionalBandwidth 50, and stacks of 3 and 2 upgrades give
        // 100 + 5 * 50 = 350 EU per tick.
        convertPerTick = PowerConvertorConfig.defaultBandwidth + upgrades * PowerConvertorConfig.additionalBandwidth;
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
                UpgradableProperty.Transformer,
                UpgradableProperty.EnergyStorage
        );
    }

    @Override
    public String func_145825_b() {
        return "powerconvertor";
    }

    @Override
    public double getDemandedEnergy() {
        // Zero demand keeps the IC2 net from pushing EU while the convertor takes RF.
        return getInputUnit().isEU() ? super.getDemandedEnergy() : 0;
    }

    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
        if (getInputUnit().isRF()) {
            // Accepts only up to the RF room left, with both values cropped from EU; a simulated
            // call reports the same amount but leaves the store unchanged.
            int toAdd = Math.min(maxReceive, getMaxEnergyStored(from) - getEnergyStored(from));

            if (!simulate) {
                energy += EnergyUnit.RF.toEU(toAdd);
            }

            return toAdd;
        } else {
            return 0;
        }
    }

    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
        if (getInputUnit().isEU()) {
            // Capped by the per-tick bandwidth in RF, the caller's request and the stored RF; the
            // RF taken is converted back to EU before it leaves the buffer.
            int toConsume = Math.min(EnergyUnit.EU.toRFCrop(convertPerTick), Math.min(maxExtract, getEnergyStored(from)));

            if (!simulate) {
                drawEnergy(EnergyUnit.RF.toEU(toConsume));
            }

            return toConsume;
        } else {
            return 0;
        }
    }

    @Override
    public int getEnergyStored(ForgeDirection forgeDirection) {
        // Stored and maximum energy are shown to RF callers as cropped conversions of the EU
        // buffer.
        return EnergyUnit.EU.toRFCrop(energy);
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection forgeDirection) {
        return EnergyUnit.EU.toRFCrop(maxEnergy);
    }

    @Override
    public boolean canConnectEnergy(ForgeDirection forgeDirection) {
        return true;
    }

    public EnergyUnit getInputUnit() {
        return eu2rf ? EnergyUnit.EU : EnergyUnit.RF;
    }

    @Override
    public double getOfferedEnergy() {
        if (getInputUnit().isRF()) {
            // Offers convertPerTick EU, or the whole store when that is smaller.
            return Math.min(energy, convertPerTick);
        } else {
            return 0;
        }
    }

    @Override
    public void drawEnergy(double amount) {
        energy -= amount;
    }

    @Override
    public int getSourceTier() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean emitsEnergyTo(TileEntity tileEntity, ForgeDirection forgeDirection) {
        // Connects on every side; in EU-to-RF mode getOfferedEnergy returns 0, so no EU leaves
        // this way.
        return true;
    }
}
