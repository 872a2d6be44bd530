// Stand-in for Forge's MinecraftForgeClient: holds the item renderers registered per item.
package net.minecraftforge.client;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.item.Item;

public final class MinecraftForgeClient {
    private static final Map<Item, IItemRenderer> RENDERERS = new IdentityHashMap<>();

    private MinecraftForgeClient() {}

    public static void registerItemRenderer(Item item, IItemRenderer renderer) { RENDERERS.put(item, renderer); }
}
