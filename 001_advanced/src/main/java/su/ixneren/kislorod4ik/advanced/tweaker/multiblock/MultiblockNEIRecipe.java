/*
 * Holds one script-registered multiblock entry: the item shown as its result, an activator item,
 * display tuning numbers and an optional custom block name. It reports no input item and returns a
 * copy of the instance stack as its output.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.multiblock;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@Getter
@AllArgsConstructor
@NoArgsConstructor
public class MultiblockNEIRecipe implements IRecipe {
    public String multiblockName;
    public ItemStack multiblockInstance;
    public ItemStack multiblockActivator;

    public float scale;
    public float delta;

    public float structurePosYShift;
    public int activatorPosYShift;
    public String customBlockName;

    @Override
    public ItemStack getInputStack() {
        // There is no input item, and the owning collection's isAccept likewise rejects every
        // stack.
        return null;
    }

    @Override
    public ItemStack getOutputStack() {
        return multiblockInstance.func_77946_l();
    }

    /**
     * True only for a non-null, non-empty name; the short script overload passes an empty string,
     * which counts as no custom name.
     */
    public boolean hasCustomBlockName(){
        return customBlockName != null && !customBlockName.isEmpty();
    }
}
