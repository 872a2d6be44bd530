/*
 * Encodes infusion recipes with the shared infusion recipe helper. Its own code builds the GUI
 * container: input positions come from a config list, and the core, output and player inventory
 * positions also come from config. Input and output slots are placed but not rendered.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumInfusionEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.InfusionRecipe;

public class TileAE2ThaumInfusionEncoder extends TileAE2BaseEncoder<InfusionRecipe, RecipeHelperAE2ThaumInfusion> {

    @Sync2Client
    public String currentRecipeResearchKey;

    public TileAE2ThaumInfusionEncoder() {
        // Uses the infusion helper singleton, the same one the infusion assembler is built with.
        super(RecipeHelperAE2ThaumInfusion.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.thuam.infusion.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // setInputSlotsPos takes one position per input from the posIns list, unlike the
        // single-origin setter used by the crucible encoder.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.ThaumInfusion.Encoder.posIns)
                .setNeedRenderInputSlots(false)
                .setCoreSlotPos(AppliedAddonConfig.ThaumInfusion.Encoder.posCore)
                .setOutputSlotPos(AppliedAddonConfig.ThaumInfusion.Encoder.posOut)
                .setNeedRenderOutputSlots(false)
                .setInvSlotPos(AppliedAddonConfig.ThaumInfusion.Encoder.posInv)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the container built for the same player.
        return new GuiAE2ThaumInfusionEncoder(MiscUtils.cast(getServerGuiElement(player)));
    }
}
