// Stand-in for Draconic Evolution's RenderMobSoul: the soul item renderer (drawing is a no-op; target of the project's mixin).
package com.brandon3055.draconicevolution.client.render.item;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityList;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

public class RenderMobSoul implements IItemRenderer {
    /** The mobs an "Any" soul cycles through: every one the entity list knows. */
    private String[] randomEntitys = EntityList.field_75625_b.keySet().toArray(new String[0]);
    private Minecraft mc = Minecraft.func_71410_x();

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
    }
}
