/*
 * Base for generator tiles that turn fuel into IC2 EU, keep it in a buffer and act as an energy
 * source. On each server tick updateEntityServer asks the subclass, through nextEnergyAmount, what
 * one run would yield. When that yield is positive and fits in the buffer, a counter advances.
 * When the counter reaches tickRate, the subclass's consumeFuel is called and the yield is added
 * to the buffer. Stored energy then goes into the charge slots, and the IC2 network reads
 * getOfferedEnergy and calls drawEnergy.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.energy.tile.IEnergySource;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaCharge;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

@SuppressWarnings("SpellCheckingInspection")
public abstract class TileEnergyGenerator extends TileBaseInventory implements ITileBaseMachine, IEnergySource, ITileEnergyInfo {
    public static final EnergyGeneratorConfig CONFIG = EnergyGeneratorConfig.getInstance();

    @Getter
    public InvSlotMetaCharge chargeSlots;

    @NBT("energy")
    @Sync2Client
    @Getter
    protected double energy = 0;

    @Sync2Client
    @Getter
    protected double maxEnergy;

    @Sync2Client
    @Getter
    protected double outputEnergy;

    @Getter
    protected double energyCapacity;

    @Getter
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    protected double energyAmount;

    @Getter
    protected double prevEnergyAmount;

    @NBT("tickCounter")
    @Sync2Client
    @Getter
    protected int tickCounter;

    @NBT("tickRate")
    @Sync2Client
    @Getter
    protected int tickRate;

    public TileEnergyGenerator(EnergyGeneratorConfig.IGenerator data) {
        super();

        // A null config leaves capacity, tick rate and charge slots unset, so chargeSlots stays
        // null and charging is skipped in updateEntityServer. initSlots is called here, inside the
        // parent constructor, so a subclass override runs before that subclass's field
        // initializers and constructor body.
        if (data != null) {
            energyCapacity = CONFIG.getEnergyCapacity(data);
            tickRate = CONFIG.getTickRate(data);
            maxEnergy = energyCapacity;
            initSlots();
        }
    }

    protected void initSlots() {
        if (needCreateChargeSlots() && chargeSlots == null)
            chargeSlots = new InvSlotMetaCharge(this, 9);
    }

    protected boolean needCreateChargeSlots() {
        return true;
    }

    /**
     * While fuel is at hand and the buffer has room, a run of tickRate ticks uses one portion of
     * fuel and adds energyAmount; stored energy then tops up items in the charge slots.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // The previous tick's yield is kept before energyAmount is recomputed.
        prevEnergyAmount = energyAmount;
        energyAmount = nextEnergyAmount();
        // A run advances only when its whole yield fits. With maxEnergy 1000, energy 990 and a
        // yield of 20 the check fails and the counter drops back to 0, so progress is lost
        // whenever fuel runs short or the buffer fills.
        if (energyAmount > 0 && energy + energyAmount <= maxEnergy) {
            // With tickRate 20 the counter goes 1 to 20, and the run completes on the 20th
            // qualifying tick and then restarts from 0.
            if (++tickCounter >= tickRate) {
                tickCounter = 0;
                consumeFuel();
                energy += energyAmount;
            }
        } else tickCounter = 0;
        // Charging runs every tick, even when nothing is generated; charge returns the energy left
        // after filling the slot items.
        if (chargeSlots != null) energy = chargeSlots.charge(energy, false);
    }

    /**
     * EU one run makes from the fuel at hand; 0 when there is none.
     */
    protected double nextEnergyAmount() {
        return 0;
    }

    /**
     * Takes the portion of fuel a finished run has used.
     */
    protected void consumeFuel() {
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerEnergyGenerator(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEnergyGenerator(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public double getGeneratingEnergy() {
        return energyAmount;
    }

    /**
     * Offers at most energyCapacity at a time, even if more is stored.
     */
    public double getOfferedEnergy() {
        return Math.min(energy, energyCapacity);
    }

    /**
     * The reported output is the drawn amount; drawing 16 sets outputEnergy to 16 and lowers energy
     * by 16.
     */
    public void drawEnergy(double amount) {
        outputEnergy = amount;
        energy -= amount;
    }

    public int getSourceTier() {
        // Integer.MAX_VALUE sets no tier limit on output from this source.
        return Integer.MAX_VALUE;
    }

    public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction) {
        return true;
    }

    @Override
    public boolean needRenderProgressBar() {
        return tickCounter > 0 && tickRate > 0;
    }

    @Override
    public int gaugeProgressScaled(int maxValue) {
        // Progress is scaled to maxValue: a tickCounter of 10 with a tickRate of 20 and a maxValue
        // of 24 gives 12. The min stops the result from going past maxValue.
        return Math.min(maxValue, tickCounter * maxValue / tickRate);
    }
}
