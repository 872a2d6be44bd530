/*
 * Holds one infinity spawner recipe: its input stacks, a map from each product to a Float chance,
 * the energy per tick, the tick rate and whether input is consumed. Lombok supplies the getters
 * and a no-argument constructor alongside the full one. The full constructor rejects any null
 * product key. Products are read through getAllProducts or the outputs map, since getOutputStack
 * returns null.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic.infinityspawner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@Getter
@NoArgsConstructor
public class InfinitySpawnerRecipe implements IRecipeManyInput {
    public ItemStack[] inputStacks;
    public Map<ItemStack, Float> outputs;
    public double energyPerTick;
    public int tickRate;
    public boolean needConsumeInput;

    /**
     * Throws IllegalArgumentException on the first null product key it meets; a null outputs map
     * fails at keySet.
     */
    public InfinitySpawnerRecipe(ItemStack[] inputStacks, Map<ItemStack, Float> outputs, double energyPerTick, int tickRate, boolean needConsumeInput) {
        this.inputStacks = inputStacks;
        this.outputs = outputs;
        this.energyPerTick = energyPerTick;
        this.tickRate = tickRate;
        this.needConsumeInput = needConsumeInput;
        for (ItemStack itemStackOutput : outputs.keySet()) {
            if (itemStackOutput == null) {
                throw new IllegalArgumentException("Tried to register a null product");
            }
        }
    }

    @Override
    public ItemStack getOutputStack() {
        return null;
    }

    /**
     * Returns a new list with each product key passed through func_77946_l, in the map's iteration
     * order; the Float chances are not included.
     */
    public List<ItemStack> getAllProducts(){
        List<ItemStack> products = new ArrayList<>();
        for(Map.Entry<ItemStack, Float> entry : outputs.entrySet()){
            products.add(entry.getKey().func_77946_l());
        }
        return products;
    }

}
