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
import net.minecraftforge.fluids.FluidRegistry;

import su.ixneren.kislorod4ik.advanced.client.gui.fluidgens.GuiBaseFluidGen;
import su.ixneren.kislorod4ik.advanced.common.containers.fluidgens.ContainerBaseFluidGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;

/**
 * Fluid generator making water: 100 EU give 1000 mB.
 */
public class TileWaterGen extends TileBaseFluidGen {
    public static final double ENERGY_PER_OPERATION = 100;
    public static final int FLUID_PER_OPERATION = 1000;
    public static final int TANK_CAPACITY = 16_000;

    public TileWaterGen() {
        initSlots();
    }

    @Override
    protected void initSlots() {
        inputSlots = new InvSlotConsumableLiquidByList(this, "input", 0, InvSlot.Access.I, 1, InvSlot.InvSide.TOP, InvSlotConsumableLiquid.OpType.Fill, FluidRegistry.WATER);
        outputSlots = new InvSlotMetaOutput(this, "output", 1);
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);

        this.genFluid = FluidRegistry.WATER;
        this.amountFluidPerOperation = FLUID_PER_OPERATION;
        this.defaultEnergyConsume = this.energyConsume = ENERGY_PER_OPERATION;
        this.operationLength = this.defaultOperationLength = 1;
        this.defaultMaxEnergy = this.maxEnergy = this.energyConsume * operationLength;
        this.defaultTankCapacity = TANK_CAPACITY;
        updateCapacity(TANK_CAPACITY);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage, UpgradableProperty.ItemProducing, UpgradableProperty.FluidProducing);
    }

    @Override
    public String func_145825_b() {
        return "waterGenerator";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerBaseFluidGen(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiBaseFluidGen((ContainerBaseFluidGen) this.getServerGuiElement(player), GuiBaseFluidGen.BG_BASE_FLUID_GEN);
    }
}
