/*
 * Draws text labels in world space. startDrawing saves matrix and attribute state, moves the
 * origin near the given position, turns it by an angle read from RenderManager, flips and shrinks
 * the axes so font pixels become small world units, and sets blending and lightmap coordinates.
 * drawText then draws labels in that space, and finishDrawing restores both stacks. Calls must run
 * start, text, finish, in matched pairs, or the GL stacks stay unbalanced.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import java.awt.Color;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.utils.ChatMessageUtils;

@UtilityClass
public class Hud3DRenderUtils {

    public void startDrawing(double x, double y, double z) {
        float scale = 1.0F;
        float pixelScale = 0.016666668f * scale;
        GL11.glPushMatrix();
        GL11.glPushAttrib(1048575);
        GL11.glTranslatef((float) x + 1.0f, (float) y + 1.2625f, (float) z + 1.0f);
        GL11.glNormal3f(0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0f, 1.0f, 0.0f);
        // Negative X and Y scale turns the font's downward-growing Y into world space, so text
        // appears upright rather than mirrored.
        GL11.glScalef(-pixelScale, -pixelScale, pixelScale);
        GL11.glScalef((float) scale, (float) scale, (float) scale);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glDisable(2896);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0f, 240.0f);
    }

    public void finishDrawing() {
        GL11.glTranslatef(0.0f, 0.0f, 0.03f);
        GL11.glTranslatef(0.0f, 0.0f, 0.01f);
        GL11.glEnable(2896);
        GL11.glDisable(3042);
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

    public void drawText(float x, float y, String tx, float scale, Color mainCol, boolean centered, FontRenderer fontRenderer) {
        GL11.glPushMatrix();
        // When centered, shifts left by half the scaled width: a 40-pixel string at scale 2 moves
        // 40 units left.
        GL11.glTranslatef(x - (centered ? (float) fontRenderer.func_78256_a(tx) * scale / 2.0f : 0.0f), y, -0.01f);
        Color shadow = new Color(42, 42, 42);
        GL11.glTranslatef(0.5f, 0.5f, 0.0f);
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, 1.0f);
        try {
            // The shadow copy is drawn first, half a unit offset and without color codes; errors
            // here are printed and skipped.
            fontRenderer.func_78276_b(ChatMessageUtils.stripColors(tx), 0, 0, shadow.getRGB());
        } catch (Exception e) {
            e.printStackTrace();
        }
        GL11.glPopMatrix();
        GL11.glTranslatef(-0.5f, -0.5f, 0.0f);
        GL11.glTranslatef(0.0f, 0.0f, -0.01f);
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, 1.0f);
        fontRenderer.func_78276_b(tx, 0, 0, mainCol.getRGB());
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

}
