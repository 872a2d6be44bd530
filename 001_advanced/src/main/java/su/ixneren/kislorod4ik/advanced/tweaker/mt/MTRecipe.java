package su.ixneren.kislorod4ik.advanced.tweaker.mt;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

/**
 * Molecular transformer recipe: one input stack (its size is the amount used) becomes the output
 * once energyPerOperation EU has been put in.
 */
@Getter
@AllArgsConstructor
public class MTRecipe implements IRecipe {
    /**
     * The stacks are stored as given. The constructor does not copy them.
     */
    public final ItemStack inputStack;
    public final ItemStack outputStack;
    public final double energyPerOperation;
}
