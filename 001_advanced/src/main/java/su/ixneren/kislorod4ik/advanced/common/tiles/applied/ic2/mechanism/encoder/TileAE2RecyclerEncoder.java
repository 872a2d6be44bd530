/*
 * Encoder tile for recycler recipes. The constructor gives a RecipeHelperAE2BaseMechanism the
 * recycler item core and the recipe list of the recycler registry. Both GUI methods build on one
 * one-to-one encoder container whose layout comes from the base-mechanism config, and the client
 * screen wraps a freshly built server container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiRecyclerEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2RecyclerEncoder extends TileAE2BaseEncoder<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2RecyclerEncoder() {
        // The recycler entry is cast to BaseRecipes to reach its recipes field, so construction
        // throws ClassCastException if the registry holds another type there.
        super(new RecipeHelperAE2BaseMechanism(
            ModuleApplied.recyclerItemCore,
            BaseRecipes
                .class.cast(RecipesManager.getInstance().recycler).recipes));
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.recycler_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The config input slot position is set before buildContainer, so the built slot layout
        // already uses it.
        return new ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2RecyclerEncoder>(player, this)
            .setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
            .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds the server container first and casts it to the exact generic type the screen
        // takes; the config sets how many patterns the screen shows in one line.
        return new GuiRecyclerEncoder(
            MiscUtils.<ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2RecyclerEncoder>>cast(getServerGuiElement(player)),
            AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine);
    }
}
