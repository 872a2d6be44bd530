/*
 * Draws the perfect condenser screen with a horizontal progress bar and one Applied Energistics
 * button for the condenser output setting. The button is created on init from tile.output and
 * refreshed from it on every foreground pass. Each refresh also sets the required power shown in
 * the button's message and tooltip. A click sends a PacketConfigButton for CONDENSER_OUTPUT,
 * reversed when the right mouse button is held.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc;

import appeng.api.config.Settings;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketConfigButton;

import java.util.Arrays;

import lombok.SneakyThrows;
import lombok.val;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerPerfectCondenser;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;

@SuppressWarnings("unchecked")
public class GuiPerfectCondenser extends GuiBase<TilePerfectCondenser, ContainerPerfectCondenser> {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/applied/misc/perfect_condenser.png");
    private static final Cords.Obj MODE_BUTTON = Cords.Obj.of(150, 50, 16, 16);
    private static final Cords.Obj PROGRESS_BAR = Cords.Obj.of(11, 110, 158, 5);
    private static final Cords.Obj PROGRESS_FILLER = Cords.Obj.of(180, 18, 4, 5);

    private GuiImgButton mode;

    public GuiPerfectCondenser(ContainerPerfectCondenser container) {
        super(container, BG);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // These coordinates repeat MODE_BUTTON offset by field_147003_i and field_147009_r, so the
        // tooltip area and the button must be moved together.
        mode = new GuiImgButton(150 + field_147003_i, 50 + field_147009_r, Settings.CONDENSER_OUTPUT, tile.output);
        field_146292_n.add(mode);
    }

    @Override
    protected void initSettings() {
        // The bar uses the HORIZONTAL_DUPLICATE style over the 158 by 5 PROGRESS_BAR area, with
        // the 4 by 5 PROGRESS_FILLER piece.
        setBackground(Cords.ADVANCED_CONDENSER_BG)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(PROGRESS_BAR)
                .setProgressFillerDuplicate(PROGRESS_FILLER);
    }

    @Override
    protected void func_146979_b(int mx, int my) {
        super.func_146979_b(mx, my);
        mode.set(tile.output);
        // The required power of the current output is set as the button's fill variable before the
        // tooltip text is taken from getMessage.
        mode.setFillVar(String.valueOf(tile.output.requiredPower));
        drawAreaFrameTooltip(MODE_BUTTON, () -> Arrays.asList(mode.getMessage().split("\n")));
    }

    @Override
    @SneakyThrows
    protected void func_146284_a(GuiButton btn) {
        super.func_146284_a(btn);
        val backwards = Mouse.isButtonDown(1);
        if (mode == btn) {
            NetworkHandler.instance.sendToServer(new PacketConfigButton(Settings.CONDENSER_OUTPUT, backwards));
        }
    }

}
