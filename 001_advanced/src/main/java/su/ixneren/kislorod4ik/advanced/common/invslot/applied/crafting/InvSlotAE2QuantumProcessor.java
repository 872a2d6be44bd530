/*
 * An 18-slot input/output slot group on a quantum processor tile that holds either storage items
 * or accelerator items, as chosen by isStorage. accepts lets in only stacks that match a key of
 * the chosen static table on TileQuantumProcessor. getTotal adds up that table's values for the
 * stacks held. The one-argument constructor builds the storage variant, named storageInput.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.applied.crafting;

import ic2.core.block.invslot.InvSlot;

import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumProcessorConfig;

public class InvSlotAE2QuantumProcessor extends InvSlotMeta<TileQuantumProcessor> {

    private final QuantumProcessorConfig config = QuantumProcessorConfig.getInstance();
    /**
     * Selects the table for both accepts and getTotal (STORAGES when true, ACCELERATORS when
     * false) and is fixed at construction.
     */
    private final boolean isStorage;

    public InvSlotAE2QuantumProcessor(TileQuantumProcessor tile) {
        this(tile, "storageInput", true);
    }

    public InvSlotAE2QuantumProcessor(TileQuantumProcessor tile, String name, boolean isStorage) {
        super(tile, name, 18, Access.IO, InvSlot.InvSide.ANY);

        this.isStorage = isStorage;
    }

    /**
     * The sum over the held stacks of the table's amount for the item times the stack size, capped
     * at Long.MAX_VALUE.
     */
    public long getTotal() {
        Map<ItemStack, Long> table = isStorage ? TileQuantumProcessor.STORAGES : TileQuantumProcessor.ACCELERATORS;
        long total = 0;
        for (int i = 0; i < size(); i++) {
            ItemStack stack = get(i);
            // Null or non-positive stacks add nothing, and skipping them also keeps the division
            // on the overflow check from dividing by zero.
            if (stack == null || stack.field_77994_a <= 0) continue;
            for (Map.Entry<ItemStack, Long> entry : table.entrySet()) {
                if (!entry.getKey().func_77969_a(stack)) continue;
                // The check value > Long.MAX_VALUE / size comes before the multiply, so the
                // product cannot overflow. For example, a value of 4 with a stack of 16 adds 64,
                // while a huge value saturates to Long.MAX_VALUE.
                long add = entry.getValue() > Long.MAX_VALUE / stack.field_77994_a ? Long.MAX_VALUE : entry.getValue() * stack.field_77994_a;
                // The add saturates: a sum that would pass Long.MAX_VALUE stays at Long.MAX_VALUE
                // instead of wrapping to a negative number.
                total = total > Long.MAX_VALUE - add ? Long.MAX_VALUE : total + add;
                // Only the first matching entry counts, so a stack that matches several keys is
                // added once.
                break;
            }
        }
        return total;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (itemStack != null && itemStack.field_77994_a > 0) {
            Set<Map.Entry<ItemStack, Long>> toIter;
            
            if (isStorage) {
                toIter = TileQuantumProcessor.STORAGES.entrySet();
            } else {
                toIter = TileQuantumProcessor.ACCELERATORS.entrySet();
            }
            
            // The table is scanned linearly, and the first key that passes func_77969_a against
            // the stack admits it.
            for (Map.Entry<ItemStack, Long> entry : toIter) {
                if (entry.getKey().func_77969_a(itemStack)) {
                    return true;
                }
            }
            
            return false;
        }

        return false;
    }
}
