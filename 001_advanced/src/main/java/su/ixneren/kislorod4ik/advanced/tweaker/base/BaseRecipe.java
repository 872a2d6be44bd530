/*
 * Single-input recipe whose two final stacks are public and also exposed by getters, built through
 * the static factory of(inputStack, outputStack).
 */
package su.ixneren.kislorod4ik.advanced.tweaker.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@Getter
@AllArgsConstructor(staticName = "of")
public class BaseRecipe implements IRecipe {

    public final ItemStack inputStack, outputStack;

}
