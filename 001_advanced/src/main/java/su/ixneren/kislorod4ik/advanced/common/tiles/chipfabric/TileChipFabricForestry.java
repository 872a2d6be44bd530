/*
 * Builds the Forestry chip fabric, a processing tile on the shared chip-fabric base that adds one
 * filtered fluid tank whose fluid each recipe consumes along with its items. The base is
 * constructed with the "forestry" key and 4. The tank group is then built from that key's
 * configured fluid capacity and the recipe input fluid set. Input and lens slots are both bound to
 * the Forestry recipe list from the recipes manager, and withCost attaches the recipe's input
 * fluid to each operation through the first tank. Pipe access goes through the IFluidHandler
 * methods, which hand each request to the tank group.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricLiquid;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank.FilteredTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank.FluidTankGroup;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.ChipFabricRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricForestryRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric.ChipFabricConfig;

public class TileChipFabricForestry extends TileBaseChipFabric<ChipFabricForestryRecipe> implements IFluidHandler{

    /**
     * Saved to NBT under "tankGroup" and synced to the client; it is built from a single tank,
     * which withCost reads as index 0.
     */
    @Sync2Client
    @NBT("tankGroup")
    @Getter
    private final FluidTankGroup tankGroup;

    public TileChipFabricForestry() {
        super("forestry", 4);
        // This assignment runs only after super(...) returns, so any overridden method called from
        // the base constructor would still see tankGroup as null.
        tankGroup = FluidTankGroup.of(
                new FilteredTank(
                        ChipFabricConfig.Fabric.Settings.getSettingsByName("forestry").fluidCapacity,
                        ChipFabricRecipes.INPUT_FLUIDS
                )
        );
    }

    @Override
    public InvSlotProcessableChipFabric createInputSlots(int amountSlots) {
        // The slot set filters items against the Forestry recipe list held by the shared recipes
        // manager instance.
        return new InvSlotProcessableChipFabric(this, RecipesManager.getInstance().chipFabricForestryRecipes);
    }

    @Override
    protected InvSlotChipFabricLens createLensSlots() {
        return new InvSlotChipFabricLens(this, RecipesManager.getInstance().chipFabricForestryRecipes);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(ModuleForestry.blockChipFabricForestry);
    }

    /**
     * A recipe also takes its input fluid from the tank.
     */
    @Override
    protected Operation withCost(ChipFabricForestryRecipe recipe, Operation operation) {
        // Passes the first tank and the recipe's input fluid; the two trailing nulls give no value
        // for the remaining withFluids arguments.
        return withFluids(operation, tankGroup.getTanks()[0], recipe.getInputFluid(), null, null);
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        return tankGroup.fillExternal(resource, doFill);
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        return tankGroup.drainExternal(resource, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        return tankGroup.drainExternal(maxDrain, doDrain);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // The recipe input set is checked before the tank group is asked, so a fluid outside that
        // set gets false even when the tank has free room.
        if(!ChipFabricRecipes.INPUT_FLUIDS.contains(fluid)) return false;
        return tankGroup.canFillExternal(fluid);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return tankGroup.canDrainExternal(fluid);
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        return tankGroup.getTankInfo();
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerChipFabricLiquid(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Reuses the server container, cast to the type the GUI constructor takes, and selects the
        // "liquid" variant with a 180 by 212 background and the Forestry display flag.
        return new GuiChipFabricBase(
                MiscUtils.cast(this.getServerGuiElement(player)),
                "liquid"
        ).setBgRect(Cords.Obj.of(180, 212))
                .setForestry(true);
    }
}
