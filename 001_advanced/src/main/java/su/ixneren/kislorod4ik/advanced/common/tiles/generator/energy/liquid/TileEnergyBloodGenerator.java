/*
 * Generator fuelled by the life fluid from ModuleBlood, held in one tank that accepts only that
 * fluid and cannot be drained from outside. The base generator loop asks nextEnergyAmount whether
 * the tank holds FUEL_CONSUME mB. Each finished run drains that much and adds GENERATING_ENERGY.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyBloodGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBlood;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

@SuppressWarnings("SpellCheckingInspection")
public class TileEnergyBloodGenerator extends TileEnergyGenerator implements ITileFieldTank {
    private static final EnergyGeneratorConfig.BloodGenerator DATA = CONFIG.getBloodGeneratorData();
    /**
     * An empty template stack. Each tank gets its own copy, because FluidTank keeps and changes
     * the stack it is given, and a shared stack would mix contents between tiles.
     */
    private static final FluidStack BLOOD = new FluidStack(ModuleBlood.getLifeFluid(), 0);
    private static final double GENERATING_ENERGY = CONFIG.getEnergyAmount(DATA);
    private static final int FUEL_CONSUME = CONFIG.getFuelConsume(DATA);

    @Sync2Client
    @NBT("resourceTank")
    private final FluidTank resourceTank = new FluidTank(BLOOD.copy(), DATA.getTankCapacity());

    public TileEnergyBloodGenerator() {
        super(DATA);
    }

    /**
     * A run burns FUEL_CONSUME mB of life essence for GENERATING_ENERGY EU.
     */
    @Override
    protected double nextEnergyAmount() {
        return resourceTank.getFluidAmount() >= FUEL_CONSUME ? GENERATING_ENERGY : 0;
    }

    @Override
    protected void consumeFuel() {
        // Runs in the same tick as the nextEnergyAmount check that found FUEL_CONSUME mB in the
        // tank.
        resourceTank.drain(FUEL_CONSUME, true);
    }

    @Override
    public FluidTank getFluidTank() {
        return resourceTank;
    }

    @Override
    public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
        return fluid.equals(BLOOD.getFluid());
    }

    @Override
    public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
        // Returning false stops pipes from pulling the fuel back out.
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEnergyBloodGenerator(MiscUtils.cast(getServerGuiElement(player)));
    }
}
