/*
 * Lava-burning generator whose settings depend on its level in the geothermal config. Each server
 * tick first empties a lava container from the fluid slot into the tank and puts the empty
 * container in the output slot. It then runs the base generator loop, which burns fuelConsume mB
 * per run. The EU yield is scaled by IC2's geothermal balance and by the level's multiplier. The
 * level is saved in NBT, and on load initSettings reapplies that level's capacity, tick rate,
 * multiplier and tank size.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotConsumableLiquid;
import ic2.core.block.invslot.InvSlotConsumableLiquidByList;
import ic2.core.init.MainConfig;
import ic2.core.util.ConfigUtil;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyGeothermalGenerator;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerGeothermalEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

@SuppressWarnings("SpellCheckingInspection")
public class TileEnergyGeothermalGenerator extends TileEnergyGenerator implements ITileFieldTank {
    @SuppressWarnings("SpellCheckingInspection")
    private static final float BALANCED = ConfigUtil.getFloat(MainConfig.get(), "balance/energy/generator/geothermal");

    @Getter
    public InvSlotConsumableLiquid fluidSlots;

    @Getter
    public InvSlotMetaOutput outputSlots;

    @Sync2Client
    @Getter
    @NBT("resourceTank")
    private FluidTank resourceTank;

    @Getter
    private int level;

    @Getter
    private float multiplier;

    @Getter
    private int defaultFuelConsume;

    @Getter
    @NBT("fuelConsume")
    private int fuelConsume;

    public TileEnergyGeothermalGenerator() {
        // The no-argument form builds a level 0 generator; a saved level replaces it when NBT is
        // read.
        this(0);
    }

    public TileEnergyGeothermalGenerator(int level) {
        super(CONFIG.getGeothermalData(level));
        this.level = level;
        // initSettings needs this.level, which is still 0 while the parent constructor runs, so it
        // is called only after the field is set.
        initSettings();
    }

    /**
     * Applies the level's config; a tank that already exists (and its loaded lava) is kept at the
     * level's capacity.
     */
    private void initSettings() {
        EnergyGeneratorConfig.GeothermalGenerator data = CONFIG.getGeothermalData(level);
        multiplier = data.getMultiplier();
        defaultFuelConsume = data.getFuelConsume();
        // fuelConsume is reset to the level default on every call, including on NBT load.
        fuelConsume = defaultFuelConsume;
        if (resourceTank == null) resourceTank = new FluidTank(new FluidStack(FluidRegistry.LAVA, 0), data.getTankCapacity());
        else resourceTank.setCapacity(data.getTankCapacity());
        // energyCapacity and maxEnergy are set to the same value, as the base constructor does.
        maxEnergy = energyCapacity = CONFIG.getEnergyCapacity(data);
        tickRate = CONFIG.getTickRate(data);
    }

    @Override
    protected void initSlots() {
        super.initSlots();

        if (fluidSlots == null)
            fluidSlots = new InvSlotConsumableLiquidByList(this, "fluidSlot", 1, 1, new Fluid[]{FluidRegistry.LAVA});

        if (outputSlots == null)
            outputSlots = new InvSlotMetaOutput(this, "output", 1);
    }

    @Override
    protected void updateEntityServer() {
        drainContainer(fluidSlots, resourceTank, outputSlots);
        super.updateEntityServer();
    }

    /**
     * Empties one container from the fluid slot into the tank when all of it fits and the output
     * takes the empty container.
     */
    public static void drainContainer(InvSlot fluidSlots, FluidTank tank, InvSlotMetaOutput outputSlots) {
        ItemStack container = fluidSlots.get();
        FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(container);
        ItemStack empty = FluidContainerRegistry.drainFluidContainer(container);
        // Nothing changes unless all of the fluid fits. A 1000 mB bucket going into a tank with
        // 600 mB free is refused whole, because the simulated fill returns 600. The empty
        // container must also fit in the output, and containers with no empty form skip that
        // check.
        if (fluid == null || tank.fill(fluid, false) < fluid.amount || empty != null && !outputSlots.canAdd(empty)) return;
        tank.fill(fluid, true);
        if (empty != null) outputSlots.add(empty);
        // One container is used per call: the stack shrinks by one, and the slot is emptied when
        // none remain.
        if (--container.field_77994_a <= 0) fluidSlots.put(null);
    }

    /**
     * A run burns fuelConsume mB of lava for that many EU, scaled by IC2's geothermal balance and
     * the level's multiplier.
     */
    @Override
    protected double nextEnergyAmount() {
        // Example: fuelConsume 10, a balance of 2.0 and a multiplier of 1.5 give 30 EU per run,
        // and with less than 10 mB stored the yield is 0.
        return resourceTank.getFluidAmount() >= fuelConsume ? fuelConsume * BALANCED * multiplier : 0;
    }

    @Override
    protected void consumeFuel() {
        resourceTank.drain(fuelConsume, true);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerGeothermalEnergyGenerator(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEnergyGeothermalGenerator(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public FluidTank getFluidTank() {
        return resourceTank;
    }

    @Override
    public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
        // Only lava may be piped in, matching the lava-only fluid slot.
        return fluid.equals(FluidRegistry.LAVA);
    }

    @Override
    public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
        return false;
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
        compound.func_74768_a("level", level);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        // level has no NBT annotation, so it is restored here, and initSettings then rebuilds the
        // level-dependent values from it.
        level = compound.func_74762_e("level");
        initSettings();
    }
}
