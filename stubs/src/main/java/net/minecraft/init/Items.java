// Stand-in for Minecraft's Items: the vanilla items the project names or its default configs refer to, registered under "minecraft:".
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    static {
        Blocks.field_150350_a.getClass();
        // Looked up only by its registry name.
        register(399, "nether_star");
    }

    public static final Item field_151034_e = register(260, "apple");
    public static final Item field_151032_g = register(262, "arrow");
    public static final Item field_151044_h = register(263, "coal");
    public static final Item field_151045_i = register(264, "diamond");
    public static final Item field_151055_y = register(280, "stick");
    public static final Item field_151133_ar = register(325, "bucket");
    public static final Item field_151129_at = register(327, "lava_bucket");
    public static final Item field_151137_ax = register(331, "redstone");
    public static final Item field_151103_aS = register(352, "bone");
    public static final Item field_151105_aU = register(354, "cake");
    public static final Item field_151072_bj = register(369, "blaze_rod");
    public static final Item field_151128_bU = register(406, "quartz");

    private static Item register(int id, String name) {
        // Every item here is a plain Item stacking to 64, unlike Minecraft's buckets and cake; its
        // names all reuse the registry name.
        Item item = new Item().func_77655_b(name).func_111206_d(name);
        Item.field_150901_e.func_148756_a(id, "minecraft:" + name, item);
        return item;
    }
}
