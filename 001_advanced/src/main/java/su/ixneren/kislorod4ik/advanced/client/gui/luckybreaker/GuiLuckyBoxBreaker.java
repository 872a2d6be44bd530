/*
 * Client screen for the lucky box breaker. initSettings gives the base class a fixed background
 * and a horizontal progress bar. renderInventoryName draws the tile's name centred in a frame
 * above the panel.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.luckybreaker;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.luckybreaker.ContainerLuckyBoxBreaker;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckyboxbreaker.TileLuckyBoxBreaker;
import su.ixneren.lib.api.mcfonts.McFonts;

public class GuiLuckyBoxBreaker extends GuiBase<TileLuckyBoxBreaker, ContainerLuckyBoxBreaker> {
    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/gui_advanced_lucky_box_breaker.png");

    /**
     * Two-value form; its w is read back as background.w when the title is centred.
     */
    private static final Cords.Obj BG_RECT = Cords.Obj.of(262, 336);
    private static final Cords.Obj PROGRESS_BAR = Cords.Obj.of(38, 231, 158, 5);
    /**
     * The filler's x of 262 equals the background width.
     */
    private static final Cords.Obj PROGRESS_BAR_FILLER = Cords.Obj.of(262, 331, 4, 5);

    public GuiLuckyBoxBreaker(ContainerLuckyBoxBreaker container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerDuplicate(PROGRESS_BAR_FILLER)
        ;
    }

    @Override
    protected void renderInventoryName() {
        // renderInvName comes from the base class; when it is false, nothing is drawn.
        if (renderInvName) {
            String name = getTileInventoryName();
            GL11.glPushMatrix();
            GL11.glColor4f(1.f, 1.f, 1.f, 1.f);

            // Text width plus 24 pixels, so the text sits 12 pixels in from each side of the
            // frame.
            int width = McFonts.FIVE.func_78256_a(name) + 8 + 16;
            // Example: a 60-pixel name gives width 84, and (262 - 28 - 84) / 2 = 75, the frame's
            // left x.
            int x = ((background.w - 28) - width) / 2;
            // The frame spans y -9 to 10 and the text is drawn at y -4 inside it.
            GuiUtils.drawFrame(x, -9, width, 19);
            McFonts.FIVE.func_78276_b(name, x + 4 + 8, -4, 0xffffff);
            GL11.glPopMatrix();
        }
    }
}
