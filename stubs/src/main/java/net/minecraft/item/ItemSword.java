// Stand-in for Minecraft's ItemSword: a melee weapon of a tool material.
package net.minecraft.item;

public class ItemSword extends Item {
    private final float field_150934_a;

    public ItemSword(Item.ToolMaterial material) {
        func_77625_d(1);
        // The material is ignored, while Minecraft adds its damage bonus and durability.
        field_150934_a = 4.0F;
    }

    public float func_150931_i() {
        return field_150934_a;
    }
}
