/*
 * Draws the advanced IO port screen with two Applied Energistics setting buttons, one for fullness
 * mode and one for operation mode. It also paints a 1k cell icon and an ME drive icon on the
 * background. The buttons are built with placeholder EMPTY values, then take the tile's
 * operationMode and fullnessMode on each foreground pass, which also feeds their tooltips. A click
 * only sends a PacketConfigButton to the server; the button shows the new value once the tile
 * fields change.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc;

import appeng.api.AEApi;
import appeng.api.config.FullnessMode;
import appeng.api.config.OperationMode;
import appeng.api.config.Settings;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketConfigButton;

import java.util.Arrays;

import lombok.SneakyThrows;
import lombok.val;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerAdvancedIOPort;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileAdvancedIOPort;

@SuppressWarnings("unchecked")
public class GuiAdvancedIOPort extends GuiBase<TileAdvancedIOPort, ContainerAdvancedIOPort> {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/applied/misc/advanced_io_port.png");

    private static final Cords.Obj FULLNESS_BUTTON = Cords.Obj.of(7, 13, 16, 16);
    private static final Cords.Obj OPERATION_MODE_BUTTON = Cords.Obj.of(82, 30, 16, 16);

    private GuiImgButton fullnessMode;
    private GuiImgButton operationMode;

    public GuiAdvancedIOPort(ContainerAdvancedIOPort container) {
        super(container, BG);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // These positions repeat FULLNESS_BUTTON and OPERATION_MODE_BUTTON, offset by
        // field_147003_i and field_147009_r. Moving a button means changing both places, or its
        // tooltip area drifts off it.
        fullnessMode = new GuiImgButton(field_147003_i + 7, field_147009_r + 13, Settings.FULLNESS_MODE, FullnessMode.EMPTY);
        operationMode = new GuiImgButton(field_147003_i + 82, field_147009_r + 30, Settings.OPERATION_MODE, OperationMode.EMPTY);
        field_146292_n.add(operationMode);
        field_146292_n.add(fullnessMode);
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.ADV_IO_PORT_BG);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mx, int my) {
        super.func_146976_a(partialTicks, mx, my);
        val definitions = AEApi.instance().definitions();
        // maybeStack returns an optional, so each loop runs at most once and draws nothing when
        // that definition is absent.
        for (val cell1kStack : definitions.items().cell1k().maybeStack(1).asSet()) {
            drawItem(field_147003_i + 64, field_147009_r + 30, cell1kStack);
        }
        for (val driveStack : definitions.blocks().drive().maybeStack(1).asSet()) {
            drawItem(field_147003_i + 100, field_147009_r + 30, driveStack);
        }
    }

    @Override
    protected void func_146979_b(int mx, int my) {
        super.func_146979_b(mx, my);
        // The tile's current settings are copied into the buttons before the tooltips read their
        // messages, so the text matches this frame's state.
        if (operationMode != null) {
            operationMode.set(tile.operationMode);
        }
        if (fullnessMode != null) {
            fullnessMode.set(tile.fullnessMode);
        }
        drawAreaFrameTooltip(OPERATION_MODE_BUTTON, () -> Arrays.asList(operationMode.getMessage().split("\n")));
        drawAreaFrameTooltip(FULLNESS_BUTTON, () -> Arrays.asList(fullnessMode.getMessage().split("\n")));
    }

    @Override
    @SneakyThrows
    protected void func_146284_a(GuiButton btn) {
        super.func_146284_a(btn);
        // Holding the right mouse button asks the server to cycle the setting backwards.
        val backwards = Mouse.isButtonDown(1);
        if (btn == fullnessMode) {
            NetworkHandler.instance.sendToServer(new PacketConfigButton(fullnessMode.getSetting(), backwards));
        }
        if (btn == operationMode) {
            NetworkHandler.instance.sendToServer(new PacketConfigButton(operationMode.getSetting(), backwards));
        }
    }

    private void drawItem(int x, int y, ItemStack stack) {
        // Both z-levels are raised to 100 and the view is translated by 101 so the icon renders
        // above the background; both are reset to 0 afterwards. The reverse translate is needed
        // because the attribute stack does not restore the matrix.
        field_73735_i = 100.0f;
        field_146296_j.field_77023_b = 100.0f;
        GL11.glPushAttrib(1048575);
        GL11.glEnable(2896); // lighting
        GL11.glEnable(32826); // rescale normal
        GL11.glEnable(2929); // depth test
        GL11.glTranslatef(0.0f, 0.0f, 101.0f);
        RenderHelper.func_74520_c();
        field_146296_j.func_82406_b(field_146289_q, field_146297_k.field_71446_o, stack, x, y);
        GL11.glTranslatef(0.0f, 0.0f, -101.0f);
        GL11.glPopAttrib();
        field_146296_j.field_77023_b = 0.0f;
        field_73735_i = 0.0f;
    }
}
