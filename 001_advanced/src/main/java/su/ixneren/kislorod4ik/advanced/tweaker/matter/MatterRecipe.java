package su.ixneren.kislorod4ik.advanced.tweaker.matter;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

/**
 * What one matter generator type makes: inputStack (its size is the amount used per operation)
 * and energyPerOperation EU give outputStack.
 */
@Getter
@AllArgsConstructor
public class MatterRecipe implements IRecipe {
    /**
     * The stacks are stored as given. The constructor does not copy them.
     */
    public final ItemStack inputStack;
    public final ItemStack outputStack;
    public final double energyPerOperation;
}
