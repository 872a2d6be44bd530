/*
 * Many-input recipe with an input stack array and one output stack, public finals plus getters,
 * built by the static factory of.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@Getter
@AllArgsConstructor(staticName = "of")
public class RecipeManyInput implements IRecipeManyInput {
    public final ItemStack[] inputStacks;
    public final ItemStack outputStack;
}
