/*
 * A single scheme slot for the neutron collector multiblock tile. It admits only ItemNeutronScheme
 * items, one at a time, and the rest of its handling comes from InvSlotProcessableMeta.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.avaritia;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.items.avaritia.ItemNeutronScheme;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock.TileNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class InvSlotNeutronScheme extends InvSlotProcessableMeta {

    private final TileNeutronCollector tileNeutronCollector;

    public InvSlotNeutronScheme(TileNeutronCollector tileNeutronCollector) {
        super(tileNeutronCollector, "scheme", 1, null);

        this.tileNeutronCollector = tileNeutronCollector;
        // Caps the slot at one item, so a whole stack of schemes cannot be inserted.
        setStackSizeLimit(1);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // Empty stacks are refused before their item is read.
        if (StackUtils.isEmpty(itemStack)) return false;

        Item item = itemStack.func_77973_b();

        return item instanceof ItemNeutronScheme;
    }

    @Override
    public void put(int index, ItemStack content) {
        super.put(index, content);
    }
}
