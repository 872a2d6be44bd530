/*
 * Tile entity for the encoder that goes with the rune altar assembler, built on TileAE2BaseEncoder
 * with the shared runic recipe helper. Unlike the other Botania encoders, its container also
 * places the core, output and inventory slots from config, and it turns off rendering for the
 * input and output slots. The client GUI is built from that container alone, with no
 * patterns-per-line value.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaRunicEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaRunic;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeRuneAltar;

public class TileAE2BotaniaRunicEncoder extends TileAE2BaseEncoder<RecipeRuneAltar, RecipeHelperAE2BotaniaRunic> {
    public TileAE2BotaniaRunicEncoder() {
        super(RecipeHelperAE2BotaniaRunic.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.runic.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The input and output slots still exist at their configured positions but are marked not
        // to render, so the runic GUI takes charge of how they look. The core and inventory slots
        // are placed from the same runic encoder config section.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.BotaniaRunic.Encoder.posIns)
                .setNeedRenderInputSlots(false)
                .setCoreSlotPos(AppliedAddonConfig.BotaniaRunic.Encoder.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BotaniaRunic.Encoder.posOut)
                .setNeedRenderOutputSlots(false)
                .setInvSlotPos(AppliedAddonConfig.BotaniaRunic.Encoder.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // MiscUtils.cast passes the container to the GUI without a written target type. The GUI
        // constructor takes only the container, unlike the other encoder GUIs, which also take a
        // patterns-per-line count.
        return new GuiAE2BotaniaRunicEncoder(MiscUtils.cast(
                getServerGuiElement(player)
        ));
    }
}
