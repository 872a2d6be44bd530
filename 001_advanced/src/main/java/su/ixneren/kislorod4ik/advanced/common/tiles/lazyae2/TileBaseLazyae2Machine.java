package su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2;

import ic2.core.block.invslot.InvSlot;

import java.util.Collections;
import java.util.Set;
import java.util.EnumSet;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.lazyae2.BlockBaseLazyMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipesManyInput;

/**
 * Base of the four-tier LazyAE2 machines (BlockBaseLazyMachine builds them with the tier as
 * meta): a tiered machine without a battery slot; machines whose recipes take several inputs use
 * findManyInputOperation.
 */
public abstract class TileBaseLazyae2Machine<I extends InvSlot> extends TileMachine<I> {

    public static final double ENERGY_CONSUME = 10;
    public static final int OPERATION_LENGTH = 100;

    public TileBaseLazyae2Machine() {
    }

    public TileBaseLazyae2Machine(int tier) {
        // Every tier starts from ENERGY_CONSUME and OPERATION_LENGTH; the highest tier is
        // AMOUNT_TIERS - 1.
        super(ENERGY_CONSUME, OPERATION_LENGTH, tier, BlockBaseLazyMachine.AMOUNT_TIERS - 1);
    }

    @Override
    protected boolean createDischargeSlot() {
        return false;
    }

    @Override
    public InvSlotUpgrade createUpgradeSlots(int tier) {
        return new InvSlotUpgrade(this, "upgrade", 4);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.operationsBoost);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first recipe whose inputs all lie in the input slots (each with its amount, in any
     * slots); finishing it takes them out.
     */
    protected Operation findManyInputOperation(BaseRecipesManyInput recipes) {
        // Without recipes or slots there is nothing to match.
        if (recipes == null || inputSlots == null) return null;
        // Recipes are tried in list order, so the earliest matching recipe wins.
        for (IRecipeManyInput recipe : recipes.recipes) {
            ItemStack[] needs = recipe.getInputStacks();
            // A recipe without inputs is skipped; the false call only checks, so nothing is taken
            // yet.
            if (needs == null || needs.length == 0 || !takeInputs(inputSlots, needs, false)) continue;
            // The inputs are taken only when the operation finishes, through this callback.
            return new Operation(0, Collections.singletonList(recipe.getOutputStack()), 0, 0, () -> takeInputs(inputSlots, needs, true));
        }
        return null;
    }
}
