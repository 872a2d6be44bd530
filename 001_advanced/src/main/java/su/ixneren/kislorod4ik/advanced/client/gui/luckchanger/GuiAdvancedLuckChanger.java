/*
 * Client screen for the advanced luck changer. initSettings gives the base class a fixed
 * background size and a horizontal progress bar. renderInventoryName replaces the default title
 * with the tile's name, drawn inside a frame that straddles the top edge of the panel.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.luckchanger;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.luckchanger.ContainerAdvancedLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger.TileAdvancedLuckChanger;
import su.ixneren.lib.api.mcfonts.McFonts;

public class GuiAdvancedLuckChanger extends GuiBase<TileAdvancedLuckChanger, ContainerAdvancedLuckChanger> {
    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/gui_advanced_luck_changer.png");


    /**
     * Two-value form; its w is read back as background.w when the title is centred.
     */
    private static final Cords.Obj BG_RECT = Cords.Obj.of(262, 336);
    private static final Cords.Obj PROGRESS_BAR = Cords.Obj.of(38, 231, 158, 5);
    private static final Cords.Obj PROGRESS_BAR_FILLER = Cords.Obj.of(262, 331, 4, 5);

    public GuiAdvancedLuckChanger(ContainerAdvancedLuckChanger container) {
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
        // renderInvName is a base-class switch; when it is false, no title is drawn.
        if (renderInvName) {
            String name = getTileInventoryName();
            GL11.glPushMatrix();
            // Resets the colour to opaque white so the frame is not tinted by a colour left over
            // from earlier drawing.
            GL11.glColor4f(1.f, 1.f, 1.f, 1.f);
            // The frame is the text width plus 24 pixels of padding, 12 on each side, matching the
            // x + 4 + 8 text offset below.
            int width = McFonts.FIVE.func_78256_a(name) + 8 + 16;
            // Example: a 60-pixel name gives width 84, so with w 262 x is (262 - 27 - 84) / 2 = 75
            // after integer division.
            int x = ((background.w - 27) - width) / 2;
            GuiUtils.drawFrame(x, -9, width, 19);
            McFonts.FIVE.func_78276_b(name, x + 4 + 8, -4, 0xffffff);
            GL11.glPopMatrix();
        }
    }
}
