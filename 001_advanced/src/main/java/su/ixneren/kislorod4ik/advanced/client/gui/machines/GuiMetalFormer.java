/*
 * Metal former screen on GuiBaseMachine with a mode button. Setup adds one button over the
 * BUTTON_MODE rectangle, and a click sends that button's id to the tile through the IC2 network.
 * The foreground pass draws an item icon and a tooltip that match the tile's current mode.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import ic2.core.IC2;
import ic2.core.Ic2Items;
import ic2.core.network.NetworkManager;

import java.util.Collections;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMetalFormer;

public class GuiMetalFormer extends GuiBaseMachine<TileMetalFormer, ContainerMachine<TileMetalFormer>> {
    private static final Cords.Obj BUTTON_MODE = Cords.MACHINE_METAL_FORMER_MODE;

    public GuiMetalFormer(ContainerMachine container) {
        super(container, BG_BASE_MACHINES);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The click handler forwards id 0. The position adds the GUI's screen offset because
        // buttons use screen coordinates, and the label is empty because the mode icon is drawn
        // over the button.
        field_146292_n.add(new GuiButton(0, field_147003_i + BUTTON_MODE.x, field_147009_r + BUTTON_MODE.y, BUTTON_MODE.w, BUTTON_MODE.h, ""));
    }

    @Override
    protected void func_146284_a(GuiButton guibutton) {
        // Only the button id is sent as a tile event. This class does not change the mode itself;
        // the icon switches once getMode returns a new value.
        super.func_146284_a(guibutton);
        ((NetworkManager) IC2.network.get()).initiateClientTileEntityEvent(this.tile, guibutton.field_146127_k);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String tooltip = "";
        // Paired with glPopAttrib after the icon, so attribute state touched while rendering the
        // item does not leak into the rest of the foreground pass.
        GL11.glPushAttrib(64);
        RenderItem renderItem = new RenderItem();
        RenderHelper.func_74520_c();

        ItemStack currentItemMode;
        // Mode 1 shows the forge hammer with the rolling text and 2 the cutter with the cutting
        // text. Every other value, including 0, shows the copper cable with the extruding text.
        switch (tile.getMode()) {
            case 1:
                currentItemMode = Ic2Items.ForgeHammer;
                tooltip = StatCollector.func_74838_a("ic2.MetalFormer.gui.switch.Rolling");
                break;
            case 2:
                currentItemMode = Ic2Items.cutter;
                tooltip = StatCollector.func_74838_a("ic2.MetalFormer.gui.switch.Cutting");
                break;
            default:
                currentItemMode = Ic2Items.copperCableItem;
                tooltip = StatCollector.func_74838_a("ic2.MetalFormer.gui.switch.Extruding");
        }
        // No screen offset is added here, unlike for the button, because foreground drawing is
        // relative to the GUI origin. The 2-pixel inset keeps the icon inside the button.
        renderItem.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.field_71446_o, currentItemMode, BUTTON_MODE.x + 2, BUTTON_MODE.y + 2);
        GL11.glPopAttrib();
        // The lambda needs an effectively final copy because tooltip is reassigned in the switch.
        String finalTooltip = tooltip;
        drawAreaFrameTooltip(BUTTON_MODE, () -> Collections.singletonList(finalTooltip));
        super.func_146979_b(mouseX, mouseY);
    }
}
