/*
 * Pattern-encoder block entity for plain molecular transformer recipes, bound to the shared
 * molecular recipe helper. Its server GUI is a one-to-one encoder container given a single input
 * slot position from config. Its client GUI wraps that same container together with the configured
 * number of patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2MolecularTransformerEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2MolecularEncoder extends TileAE2BaseEncoder<MTRecipe, RecipeHelperAE2MolecularTransformer> {

    public TileAE2MolecularEncoder() {
        // Shares the single helper instance with TileAE2MolecularTransformerAssembler.
        super(RecipeHelperAE2MolecularTransformer.getInstance());
    }

    @Override
    public String func_145825_b() {
        // Returns a fixed key string, identical for every instance.
        return "ae2.encoder.molecular_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2One2OneEncoder<>(player, this)
            .setInputSlotPos(AppliedAddonConfig.MolecularTransformer.Encoder.inputSlotPos)
            .buildContainer(player);
    }

    /**
     * Client-only; it rebuilds the server container and casts it to the type the screen takes, so
     * both sides use one slot layout.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2MolecularTransformerEncoder(
            MiscUtils.cast(getServerGuiElement(player)),
            AppliedAddonConfig.MolecularTransformer.Encoder.amountPatternsInLine);
    }
}
