/*
 * Describes one crystal transformer conversion: an input stack, a map from product stacks to
 * chances, a tick rate and an aspect string. The constructor rejects any null product key.
 * generateProducts rolls each product on its own against its chance and hands copies to a
 * consumer. getAllProducts lists copies of every product whatever its chance, and getAspects
 * parses the aspect string once and keeps the result.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@Getter
@NoArgsConstructor
public class CrystalTransformerRecipe implements IRecipe {
    public ItemStack inputStack;
    public Map<ItemStack, Float> outputs;
    public int tickRate;
    public String aspects;

    /**
     * Filled lazily by getAspects on its first call.
     */
    private transient AspectListFast cachedAspects;

    public CrystalTransformerRecipe(ItemStack inputStack, Map<ItemStack, Float> outputs, int tickRate, String aspects) {
        this.inputStack = inputStack;
        this.outputs = outputs;
        this.tickRate = tickRate;
        this.aspects = aspects;

        // Each product key is checked, so a bad script entry fails at construction rather than
        // later, when products are copied.
        for (ItemStack itemStackOutput : outputs.keySet()) {
            if (itemStackOutput == null) {
                throw new IllegalArgumentException("Tried to register a null product");
            }
        }
    }

    @Override
    public ItemStack getOutputStack() {
        // A recipe can have several products, so no single output is reported; getAllProducts
        // lists them.
        return null;
    }

    public List<ItemStack> getAllProducts() {
        List<ItemStack> products = new ArrayList<>();
        for (Map.Entry<ItemStack, Float> entry : outputs.entrySet())
            products.add(entry.getKey().func_77946_l());
        return products;
    }

    public void generateProducts(Random random, Consumer<ItemStack> consumer) {
        for (Map.Entry<ItemStack, Float> entry : outputs.entrySet()) {
            float probability = entry.getValue();
            // A chance of 1 or more always yields and skips the roll. Otherwise nextFloat, in
            // [0,1), must fall below the chance: 0.25 passes about one call in four, and 0 or less
            // never passes.
            if (probability >= 1 || random.nextFloat() < probability) {
                consumer.accept(entry.getKey().func_77946_l());
            }
        }
    }

    /**
     * This hand-written method takes the name Lombok would give the aspects field's getter, so
     * Lombok generates none and callers get the parsed list instead of the raw string.
     */
    public AspectListFast getAspects() {
        if (cachedAspects == null) {
            this.cachedAspects = AspectUtils.parseAspects(aspects);
        }
        return cachedAspects;
    }
}
