/*
 * Slot group holding crafting injector blocks that accepts any stack of that item. Through update,
 * it reports to the tile the lowest injector tier present and how many slots hold one.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.draconicplus;

import net.minecraft.item.ItemStack;

import su.ixneren.draconicplus.common.itemblock.ItemBlockCraftingInjector;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class InvSlotDraconicPlusInjector extends InvSlotMeta<TileBaseInventory> {
    public InvSlotDraconicPlusInjector(TileBaseInventory tile, String name, int size) {
        super(tile, name, size, Access.NONE, InvSide.NOTSIDE);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return stack != null && stack.field_151002_e instanceof ItemBlockCraftingInjector;
    }

    /**
     * Hands on the lowest tier (the item damage) of the injectors held, -1 with none, and how many
     * there are.
     */
    public void update(BiIntConsumer consumer) {
        int tier = -1, amount = 0;
        for (int i = 0; i < size(); i++) {
            ItemStack stack = get(i);
            if (stack == null) continue;
            // The first stack found sets the tier, and later ones can only lower it. Damages 3, 1
            // and 2 give tier 1 with amount 3. Occupied slots are counted, not stack sizes.
            tier = amount++ == 0 ? stack.func_77960_j() : Math.min(tier, stack.func_77960_j());
        }
        consumer.accept(tier, amount);
    }

    @FunctionalInterface
    public interface BiIntConsumer {
        /**
         * Receives the tier first, then the count.
         */
        void accept(int t, int d);
    }
}
