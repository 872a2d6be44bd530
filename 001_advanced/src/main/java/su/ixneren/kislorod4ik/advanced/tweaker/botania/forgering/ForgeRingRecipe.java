/*
 * Forge ring recipe data: input stacks, output stack, tick rate and mana usage, with no-argument
 * and all-argument constructors.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.botania.forgering;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@NoArgsConstructor
@AllArgsConstructor
public class ForgeRingRecipe implements IRecipeManyInput {
    @Getter public ItemStack[] inputStacks;
    public ItemStack outputStack;
    @Getter public int tickRate;
    @Getter public int manaUsage;

    /**
     * Returns func_77946_l of the stored stack rather than the field; it throws
     * NullPointerException while outputStack is null.
     */
    @Override
    public ItemStack getOutputStack() {
        return outputStack.func_77946_l();
    }
}
