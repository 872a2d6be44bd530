/*
 * Extends the one-to-one encoder screen for the metal former with a mode button. The button is
 * added at a config-defined spot when the screen initializes. A click forwards the button's id to
 * the tile as a client tile entity event through IC2's network manager. Each foreground pass draws
 * the tile's current mode icon inside the button and a tooltip with the mode's localized name.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import ic2.core.IC2;
import ic2.core.network.NetworkManager;

import java.util.Collections;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MetalForm;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2MetalFormEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2MetalFormEncoder extends GuiAE2One2OneEncoder<IRecipe, RecipeHelperAE2MetalForm, TileAE2MetalFormEncoder> {

    private static final Cords.Obj BUTTON_MODE = AppliedAddonConfig.BaseMechanism.Encoder.buttonMetalFormMode;

    public GuiAE2MetalFormEncoder(ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2MetalForm, TileAE2MetalFormEncoder> inventorySlotsIn, int amountPatternsInLine) {
        super(inventorySlotsIn, amountPatternsInLine);
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        // Buttons use absolute screen coordinates, so the GUI's left and top edges are added here,
        // while the foreground code below uses the same config values relative to the GUI; the id
        // 0 is what a click sends to the tile.
        this.field_146292_n.add(new GuiButton(0, this.field_147003_i + BUTTON_MODE.x, this.field_147009_r + BUTTON_MODE.y, BUTTON_MODE.w, BUTTON_MODE.h, ""));
    }

    protected void func_146284_a(GuiButton b) {
        super.func_146284_a(b);
        ((NetworkManager) IC2.network.get()).initiateClientTileEntityEvent(this.tile, b.field_146127_k);
    }


    @Override
    protected void func_146979_b(int par1, int par2) {
        // The attribute push and the matching pop keep the item render's GL state changes from
        // leaking into the rest of the foreground drawing.
        GL11.glPushAttrib(64);
        RenderItem renderItem = new RenderItem();
        RenderHelper.func_74520_c();

        // The +2 offsets place the mode's icon two pixels inside the button's top-left corner.
        renderItem.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.field_71446_o, ((TileAE2MetalFormEncoder) this.tile).getMode().getStackForSetting(), BUTTON_MODE.x + 2, BUTTON_MODE.y + 2);

        GL11.glPopAttrib();
        // The tooltip text comes from a supplier that reads the tile's mode, so the GUI caches no
        // mode and the name follows mode changes.
        drawAreaFrameTooltip(BUTTON_MODE, () -> Collections.singletonList(StatCollector.func_74838_a(((TileAE2MetalFormEncoder) this.tile).getMode().getUnlocalizedName())));

        // Called last, so the base encoder's foreground elements are drawn on top of the mode
        // icon.
        super.func_146979_b(par1, par2);
    }

}
