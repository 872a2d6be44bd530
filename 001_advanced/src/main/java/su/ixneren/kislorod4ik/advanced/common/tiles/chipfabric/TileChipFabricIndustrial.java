/*
 * Builds the plain industrial chip fabric, which passes "industrial" and 0 to the shared base and
 * does not override withCost, so it adds no fluid, aspect or mana cost to its recipes. Input and
 * lens slots are both bound to the industrial recipe list. The proxy stack is the industrial
 * block, and the GUI is the shared chip-fabric screen around an industrial container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricIndustrial;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricIndustrialRecipe;

public class TileChipFabricIndustrial extends TileBaseChipFabric<ChipFabricIndustrialRecipe>{

    public TileChipFabricIndustrial() {
        super("industrial", 0);
    }

    @Override
    protected ItemStack getProxyStack() {
        // A new stack is created on every call, so callers may change it freely.
        return new ItemStack(MetaBlockRegister.blockChipFabricIndustrial);
    }

    @Override
    public InvSlotProcessableChipFabric createInputSlots(int amountSlots) {
        return new InvSlotProcessableChipFabric(this, RecipesManager.getInstance().chipFabricIndustrialRecipes);
    }

    @Override
    protected InvSlotChipFabricLens createLensSlots() {
        return new InvSlotChipFabricLens(this, RecipesManager.getInstance().chipFabricIndustrialRecipes);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerChipFabricIndustrial(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Uses the GUI constructor's defaults, with no variant name and no extra display flags.
        return new GuiChipFabricBase(MiscUtils.cast(this.getServerGuiElement(player)));
    }

}
