/*
 * Describes one centrifuge recipe: an input stack, output stacks each mapped to a chance, and the
 * operation time and energy per tick. isCorrectInput scans an inventory slot set for a single slot
 * that matches the input and holds enough items. getAllProducts hands out copies of the outputs
 * together with their chances.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.centrifuge;

import ic2.core.block.invslot.InvSlot;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@NoArgsConstructor
@Getter
public class CentrifugeRecipe implements IRecipe {
    public ItemStack inputStack;
    public Map<ItemStack, Float> outputs;
    public int operationTime;
    public double energyPerTick;

    public CentrifugeRecipe(ItemStack inputStack, Map<ItemStack, Float> outputs, int operationTime, double energyPerTick) {
        this.inputStack = inputStack;
        this.outputs = outputs;
        this.operationTime = operationTime;
        this.energyPerTick = energyPerTick;
        // The fields are assigned before this check. Any null output key throws
        // IllegalArgumentException, and a null map throws from keySet.
        for (ItemStack itemStackOutput : outputs.keySet()) {
            if (itemStackOutput == null)
                throw new IllegalArgumentException("Tried to register a null product");
        }
    }

    /**
     * The product stacks are cloned, however the ordering may not be deterministic.
     *
     * @return All products and their probabilities
     */
    public Map<ItemStack, Float> getAllProducts() {
        // Builds a fresh map of copied stacks on each call, so callers can change it without
        // touching the stored outputs.
        final Map<ItemStack, Float> products = new HashMap<ItemStack, Float>();
        for (Map.Entry<ItemStack, Float> entry : outputs.entrySet()) {
            products.put(entry.getKey().func_77946_l(), entry.getValue());
        }
        return products;
    }

    public boolean isCorrectInput(InvSlot inputStacks) {
        ItemStack has = inputStack;
        // Counts are not summed across slots. With a recipe input of 4, slots holding 2 and 5
        // equivalent items return true at the slot with 5, while two slots of 2 give false. Empty
        // slots are skipped.
        for (int i = 0; i < inputStacks.size(); i++) {
            ItemStack stackInSlot = inputStacks.get(i);
            if (StackUtils.isEmpty(stackInSlot)) continue;
            if (StackUtils.isCraftingEquivalent(has, stackInSlot)
                    &&
                    stackInSlot.field_77994_a >= has.field_77994_a
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ItemStack getOutputStack() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
