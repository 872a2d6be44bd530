/*
 * Filter slots on the Euclidean generator. Each slot holds a single item, and only Thaumcraft's
 * wisp essence item is accepted.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.botania;

import ic2.core.block.invslot.InvSlot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileEuclideanGen;

import thaumcraft.common.config.ConfigItems;

public class InvSlotEuclideanFilter extends InvSlot {

    final TileEuclideanGen tile;
    final List<ItemStack> hasStacks = new ArrayList<>();

    public InvSlotEuclideanFilter(TileEuclideanGen base, int count) {
        super(base, "filter", -1, Access.NONE, count);
        this.tile = base;
        // One item per slot, so each filter entry is a single essence.
        this.setStackSizeLimit(1);
    }

    public boolean accepts(ItemStack itemStack) {
        // The match is on the item alone, so any damage value or NBT of wisp essence passes.
        return itemStack != null && itemStack.func_77973_b() == ConfigItems.itemWispEssence;
    }
}
