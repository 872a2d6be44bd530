/*
 * Pattern-encoder block entity for complex molecular transformer recipes, bound through the base
 * encoder to the shared recipe helper instance. This class supplies only its key string and the
 * two GUI pieces. The server side builds a one-to-one encoder container whose input slot positions
 * come from the complex transformer encoder config. The client side builds that same container
 * again and passes it, cast, to its screen together with the configured number of patterns per
 * line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2ComplexMolecularTransformerEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2ComplexMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2ComplexMolecularEncoder
        extends TileAE2BaseEncoder<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer> {

    public TileAE2ComplexMolecularEncoder() {
        // Every encoder of this kind shares the one helper instance from getInstance, which the
        // complex assembler also uses.
        super(RecipeHelperAE2ComplexMolecularTransformer.getInstance());
    }

    @Override
    public String func_145825_b() {
        // Returns a fixed key string, identical for every instance.
        return "ae2.encoder.complex_molecular_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The input slot positions must be set before buildContainer lays out the slots for this
        // player.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(
                        AppliedAddonConfig.ComplexMolecularTransformer.Encoder.inputSlotsPos)
                .buildContainer(player);
    }

    /**
     * Client-only; it rebuilds the server container so both sides lay out slots from the same
     * config values.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2ComplexMolecularTransformerEncoder(
                MiscUtils.cast(getServerGuiElement(player)),
                AppliedAddonConfig.ComplexMolecularTransformer.Encoder.amountPatternsInLine);
    }
}
