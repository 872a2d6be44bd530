/*
 * Processable input slots for the advanced apiary that admit only Forestry queen bee items.
 * Matching is by item identity, so species and NBT are not checked.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.forestry;

import forestry.plugins.PluginApiculture;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.TileAdvApiary;

public class InvSlotProcessableApiary extends InvSlotProcessableMeta {
    private final TileAdvApiary tileAdvApiary;

    public InvSlotProcessableApiary(TileAdvApiary base1, String name1, int count) {
        super(base1, name1, count, null);
        tileAdvApiary = base1;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // Only null is refused here; stack size is not checked.
        if (itemStack == null) {
            return false;
        }

        Item item = itemStack.field_151002_e;

        return item == PluginApiculture.items.beeQueenGE;
    }

    @Override
    public void put(int index, ItemStack content) {
        // Adds nothing to the parent behaviour.
        super.put(index, content);
    }
}
