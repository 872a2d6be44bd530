// Stand-in for Minecraft's RenderItem: draws item stacks in GUIs (a no-op here).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public static boolean field_82407_g = true;

    public float field_77023_b;

    public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {}

    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {}

    public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text) {
        // Null text draws nothing; Minecraft draws the stack size above one.
        if (text != null && font != null) font.func_78261_a(text, x + 17 - font.func_78256_a(text), y + 9, 0xFFFFFF);
    }
}
