/*
 * Encoder tile for macerator patterns. Its helper combines the macerator item core with the
 * macerator recipe list taken from RecipesManager. The tile opens a ContainerAE2One2OneEncoder
 * positioned by AppliedAddonConfig, and on the client GuiMaceratorEncoder wraps that same
 * container with the configured patterns-per-line count. Everything else, including encoding
 * itself, comes from TileAE2BaseEncoder.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiMaceratorEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2MaceratorEncoder extends TileAE2BaseEncoder<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2MaceratorEncoder() {
        // The cast to BaseRecipes must hold for the manager's macerator entry, or the tile cannot
        // be constructed.
        super(new RecipeHelperAE2BaseMechanism(ModuleApplied.maceratorItemCore,
                ((BaseRecipes) RecipesManager.getInstance().macerator).recipes));
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.macerator_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The builder first takes the input slot position, and buildContainer then creates the
        // container bound to this player.
        return new ContainerAE2One2OneEncoder<>(
                player,
                this
        ).setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client calls getServerGuiElement as well, so its container mirrors the server's slot
        // layout.
        return new GuiMaceratorEncoder(MiscUtils.cast(getServerGuiElement(player)), AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine);
    }
}
