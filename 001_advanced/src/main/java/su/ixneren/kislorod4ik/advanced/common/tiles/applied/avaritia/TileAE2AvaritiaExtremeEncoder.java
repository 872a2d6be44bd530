/*
 * Encoder tile for Avaritia extreme recipes, typed on IRecipe. Its server container sets more
 * builder options than the other encoders. It enables auto inputs with nine input slots per line,
 * places the input, core, output and inventory slots from AvaritiaExtreme.Encoder config, and
 * turns off rendering of the input and output slots. The GUI wraps that container with no extra
 * arguments.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.crafting.IRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia.GuiAE2AvaritiaExtremeEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaExtreme;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2AvaritiaExtremeEncoder extends TileAE2BaseEncoder<IRecipe, RecipeHelperAE2AvaritiaExtreme> {


    public TileAE2AvaritiaExtremeEncoder() {
        // Uses the same helper source as the extreme assembler,
        // RecipeHelperAE2AvaritiaExtreme.getInstance.
        super(RecipeHelperAE2AvaritiaExtreme.getInstance());
    }

    @Override
    public String func_145825_b() {
        // Returns the constant string "ae2.avaritia.extreme.encoder".
        return "ae2.avaritia.extreme.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer playerEntity) {
        return new ContainerAE2One2OneEncoder<>(playerEntity, this)
                .setAutoInputs(true)
                .setAmountInputSlotsInLine(9)
                .setInputSlotPos(AppliedAddonConfig.AvaritiaExtreme.Encoder.posIns)
                .setNeedRenderInputSlots(false)
                .setCoreSlotPos(AppliedAddonConfig.AvaritiaExtreme.Encoder.posCore)
                .setOutputSlotPos(AppliedAddonConfig.AvaritiaExtreme.Encoder.posOut)
                .setNeedRenderOutputSlots(false)
                .setInvSlotPos(AppliedAddonConfig.AvaritiaExtreme.Encoder.posInv)
                .buildContainer(playerEntity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer playerEntity) {
        // MiscUtils.cast adapts the built server container to the type this GUI constructor
        // expects.
        return new GuiAE2AvaritiaExtremeEncoder(MiscUtils.cast(getServerGuiElement(playerEntity)));
    }

}
