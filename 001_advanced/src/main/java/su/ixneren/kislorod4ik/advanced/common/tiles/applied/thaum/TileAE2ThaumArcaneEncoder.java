/*
 * Encodes arcane recipes with the shared arcane recipe helper. Its own code builds the GUI
 * container: inputs fill themselves in, three input slots sit on each row, and the input, output
 * and core positions come from config. The container is told not to render the input and output
 * slots.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumArcaneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumArcane;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.IArcaneRecipe;

public class TileAE2ThaumArcaneEncoder extends TileAE2BaseEncoder<IArcaneRecipe, RecipeHelperAE2ThaumArcane> {

    @Sync2Client
    public String currentRecipeResearchKey;

    public TileAE2ThaumArcaneEncoder() {
        // Uses the arcane helper singleton, the same one the arcane assembler is built with.
        super(RecipeHelperAE2ThaumArcane.getInstance());
    }
    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // setAutoInputs(true) lets the container fill the inputs. The grid is three slots wide,
        // and both slot groups stay placed at their config positions while hidden from rendering.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setAutoInputs(true)
                .setAmountInputSlotsInLine(3)
                .setNeedRenderInputSlots(false)
                .setInputSlotPos(AppliedAddonConfig.ThaumArcane.Encoder.posIns)
                .setNeedRenderOutputSlots(false)
                .setOutputSlotPos(AppliedAddonConfig.ThaumArcane.Encoder.posOut)
                .setCoreSlotPos(AppliedAddonConfig.ThaumArcane.Encoder.posCore)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the container built for the same player.
        return new GuiAE2ThaumArcaneEncoder(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public String func_145825_b() {
        return "ae2.thuam.arcane.encoder";
    }
}
