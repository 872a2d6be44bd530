/*
 * Draws a 13x13 toggle button from the GuiLevelMaintainer.BG texture. It picks the image region by
 * hover and by the state flag, and state is changed only through the generated setter.
 */
package su.ixneren.kislorod4ik.advanced.client.utils.widget.button;

import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting.GuiLevelMaintainer;

public class LevelMaintainerStateButton extends GuiButton {

    /**
     * Selects the image when not hovered: true draws the region at u 217, false the one at u 230.
     * Hover overrides both.
     */
    @Setter
    private boolean state = false;


    public LevelMaintainerStateButton(int idx, int xOffset, int yOffset, String name) {
        super(idx, xOffset, yOffset, name);
        // Sets both dimensions to 13 so the hover box tested in the draw method matches the 13x13
        // region drawn.
        this.field_146120_f = 13;
        this.field_146121_g = 13;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            mc.field_71446_o.func_110577_a(GuiLevelMaintainer.BG);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            if (field_146123_n) {
                this.func_73729_b(this.field_146128_h, this.field_146129_i, 243 , 0, 13, 13);
            } else {
                this.func_73729_b(this.field_146128_h, this.field_146129_i, 217 + (state ? 0 : 13), 0, 13, 13);
            }
            this.func_146119_b(mc, mouseX, mouseY);
        }
    }
}
