/*
 * Encoder tile for slice-and-splice patterns. It gives the slice-and-splice helper to the encoder
 * base and names itself with a fixed string. It builds a one-to-one encoder container whose input
 * slot positions come from the sliceAndSpliceInputSlots config entry, and it opens a dedicated
 * encoder screen on the client. The screen wraps the same server container, so the slot layout is
 * decided in one place.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import crazypants.enderio.machine.IMachineRecipe;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.eio.GuiSliceAndSpliceEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2SliceAndSplice;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2SliceAndSpliceEncoder extends TileAE2BaseEncoder<IMachineRecipe, RecipeHelperAE2SliceAndSplice> {

    public TileAE2SliceAndSpliceEncoder() {
        super(RecipeHelperAE2SliceAndSplice.getInstance());
    }

    @Override
    public String func_145825_b() {
        // Returns the same string for every instance of this tile.
        return "ae2.encoder.slice_and_splice_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2One2OneEncoder<>(player, this)
            .setInputSlotsPos(AppliedAddonConfig.BaseMechanism.Encoder.sliceAndSpliceInputSlots).buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The second argument, amountPatternsInLine from the encoder config, is the same value the
        // alloy smelter encoder screen receives.
        return new GuiSliceAndSpliceEncoder(
            (ContainerAE2One2OneEncoder<IMachineRecipe, RecipeHelperAE2SliceAndSplice, TileAE2SliceAndSpliceEncoder>) MiscUtils.cast(this.getServerGuiElement(player)),
            AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine
        );
    }
}
