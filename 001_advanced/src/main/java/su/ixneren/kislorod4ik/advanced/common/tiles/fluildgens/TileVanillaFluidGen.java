/*
 * Shared setup for single-fluid generators: the constructor keeps the subclass's fluid, cost and
 * yield, then calls initSlots, which builds the slot groups and copies those values into the base
 * generator's fields that its server tick reads. The GUI methods pair a server container with a
 * client screen built on that container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotConsumableLiquid;
import ic2.core.block.invslot.InvSlotConsumableLiquidByList;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraftforge.fluids.Fluid;

import su.ixneren.kislorod4ik.advanced.client.gui.fluidgens.GuiBaseFluidGen;
import su.ixneren.kislorod4ik.advanced.common.containers.fluidgens.ContainerBaseFluidGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;

/**
 * Fluid generator of one vanilla fluid (lava, water) with fixed costs: one operation a tick, a 16 000 mB tank,
 * one container slot for that fluid and the base fluid generator GUI.
 */
public abstract class TileVanillaFluidGen extends TileBaseFluidGen {
    public static final int TANK_CAPACITY = 16_000;

    private final Fluid fluid;
    private final double energyPerOperation;
    private final int fluidPerOperation;

    public TileVanillaFluidGen(Fluid fluid, double energyPerOperation, int fluidPerOperation) {
        this.fluid = fluid;
        this.energyPerOperation = energyPerOperation;
        this.fluidPerOperation = fluidPerOperation;
        // initSlots must run after the three assignments above, because it reads fluid,
        // energyPerOperation and fluidPerOperation.
        initSlots();
    }

    @Override
    protected void initSlots() {
        inputSlots = new InvSlotConsumableLiquidByList(this, "input", 0, InvSlot.Access.I, 1, InvSlot.InvSide.TOP, InvSlotConsumableLiquid.OpType.Fill, fluid);
        outputSlots = new InvSlotMetaOutput(this, "output", 1);
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);

        this.genFluid = fluid;
        this.amountFluidPerOperation = fluidPerOperation;
        this.defaultEnergyConsume = this.energyConsume = energyPerOperation;
        this.operationLength = this.defaultOperationLength = 1;
        // The energy buffer is one operation's cost times an operation length of 1, so for lava it
        // holds 1000 EU, enough for exactly one operation.
        this.defaultMaxEnergy = this.maxEnergy = this.energyConsume * operationLength;
        this.defaultTankCapacity = TANK_CAPACITY;
        // Calling updateCapacity, not just setting the field, also gives fluidTank itself the 16
        // 000 mB limit.
        updateCapacity(TANK_CAPACITY);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage, UpgradableProperty.ItemProducing, UpgradableProperty.FluidProducing);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerBaseFluidGen(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the container from getServerGuiElement, so both sides use one
        // slot layout.
        return new GuiBaseFluidGen((ContainerBaseFluidGen) this.getServerGuiElement(player), GuiBaseFluidGen.BG_BASE_FLUID_GEN);
    }
}
