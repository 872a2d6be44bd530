/*
 * Defines a recipe that turns a bee queen of a given species ident, a set of implant items in any
 * order and a fluid into an output over a number of ticks. The static generateHashCode folds the
 * species, an order-free sum of implant hashes and the fluid type into one key. The instance
 * version calls it with the recipe's own fields, so stored recipes and live inputs hash alike.
 * getBeeQueenType extracts the species ident from a stack so the machine can feed it to the hash
 * and to testWithInput.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.forestry;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IBee;
import forestry.plugins.PluginApiculture;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.RecipeUtils;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.ZenCreator;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.RecipeMany2OneAnyOrder;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class UpgradeBeeRecipe extends RecipeMany2OneAnyOrder {
    public final String beeQueenType;
    public final FluidStack fluidStack;
    public final int ticks;

    @ZenCreator
    public UpgradeBeeRecipe(String beeQueenType, ItemStack[] implants,
                            FluidStack fluidStack, ItemStack output, int ticks) {
        super(implants, output);
        this.beeQueenType = beeQueenType;
        this.fluidStack = fluidStack;
        this.ticks = ticks;
    }

    public static int generateHashCode(String beeQueenType, ItemStack[] implants, FluidStack fluidStack) {
        // Objects.hashCode gives 0 for a null type. Because the implants are summed, [a, b] and
        // [b, a] give the same key.
        int hash = Objects.hashCode(beeQueenType);
        hash = 31 * hash + RecipeUtils.itemStacksHashCodeAnyOrder(implants);
        hash = 31 * hash + RecipeUtils.fluidHashCode(fluidStack);
        return hash;
    }

    /**
     * Returns null for a null stack, for any item other than the queen item, or when the bee root
     * yields no member. Callers must treat null as "not a valid queen".
     */
    public static String getBeeQueenType(ItemStack stack) {
        if (stack != null && stack.field_151002_e == PluginApiculture.items.beeQueenGE) {
            IBee member = BeeManager.beeRoot.getMember(stack);
            if (member != null)
                return member.getIdent();
        }
        return null;
    }

    public boolean testWithInput(String beeQueenType, ItemStack[] implants, FluidStack fluidStack, boolean checkAmount) {
        // Called on the recipe's own type, so a null argument, such as the result for a non-queen
        // stack, simply fails the match. The fluid amount is compared only when checkAmount is
        // set.
        return this.beeQueenType.equals(beeQueenType)
            && testWithInput(implants, checkAmount)
            && StackUtils.isFluidStackEqual(this.fluidStack, fluidStack)
            && ((!checkAmount || fluidStack.amount >= this.fluidStack.amount));

    }

    @Override
    protected int generateHashCode() {
        return generateHashCode(beeQueenType, input, fluidStack);
    }
}
