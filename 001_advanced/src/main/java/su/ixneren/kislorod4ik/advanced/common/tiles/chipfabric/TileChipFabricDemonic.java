/*
 * Demonic chip fabric: the base fabric set up under the name "demonic" at tier 2, fed from the
 * Blood Magic recipe list for both inputs and lenses. Each recipe also needs life essence, which
 * withCost draws from the tile's single tank through withFluids. The tank accepts only life
 * essence from outside and gives nothing back out. Its size comes from the "demonic" config
 * settings, and its contents are saved, synced and drawn on the liquid-style screen.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricLiquid;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBlood;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricDemonicRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric.ChipFabricConfig;

public class TileChipFabricDemonic extends TileBaseChipFabric<ChipFabricDemonicRecipe> implements ITileFieldTank {

    /**
     * Zero-amount life essence stack used as the tank's starting fluid and as the reference for
     * fluid checks; it is only ever copied or read, never put in the tank itself.
     */
    private static final FluidStack BLOOD = new FluidStack(AlchemicalWizardry.lifeEssenceFluid, 0);
    /**
     * The tank is saved under "fluid", synced to the client and drawn as a bar by the smart GUI.
     */
    @NBT("fluid")
    @Sync2Client
    @SmartGui.FluidTank(value = {22, 77, 148, 5}, type = TypeBarRender.HORIZONTAL_DUPLICATE)
    protected final FluidTank fluidTank = new FluidTank(BLOOD.copy(), ChipFabricConfig.Fabric.Settings.getSettingsByName("demonic").fluidCapacity);

    public TileChipFabricDemonic() {
        super("demonic", 2);
    }

    @Override
    public InvSlotProcessableChipFabric createInputSlots(int amountSlots) {
        return new InvSlotProcessableChipFabric(this, RecipesManager.getInstance().chipFabricBloodMagicRecipes);
    }

    @Override
    protected InvSlotChipFabricLens createLensSlots() {
        return new InvSlotChipFabricLens(this, RecipesManager.getInstance().chipFabricBloodMagicRecipes);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(ModuleBlood.blockChipFabricDemonic);
    }

    /**
     * A recipe also takes its life essence from the tank.
     */
    @Override
    protected Operation withCost(ChipFabricDemonicRecipe recipe, Operation operation) {
        // The requirement is the recipe's blood usage as a life essence stack; e.g. a bloodUsage
        // of 1000 asks the tank for 1000 mB.
        return withFluids(operation, fluidTank, new FluidStack(BLOOD.getFluid(), recipe.getBloodUsage()), null, null);
    }

    @Override
    public FluidTank getFluidTank() {
        return fluidTank;
    }

    @Override
    public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
        // Only life essence can be piped in.
        return fluid.equals(BLOOD.getFluid());
    }

    @Override
    public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
        // Nothing can be drained from outside, so the tank is spent only by recipes.
        return false;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Uses the same liquid container and screen as the botanic fabric.
        return new ContainerChipFabricLiquid(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiChipFabricBase(MiscUtils.cast(this.getServerGuiElement(player)), "liquid").setBgRect(Cords.Obj.of(180, 212)).setLiquid(true);
    }
}
