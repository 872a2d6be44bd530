/*
 * Configures the shared EnderIO helper base for the Slice'N'Splice: its pattern core item, the
 * machine name used for registry lookups and its recipe manager, with six input slots. A single
 * lazily created instance is exposed through the generated getter.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.enderio;

import crazypants.enderio.ModObject;
import crazypants.enderio.machine.slicensplice.SliceAndSpliceRecipeManager;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class RecipeHelperAE2SliceAndSplice extends RecipeHelperAE2BaseEnderIOMechanism {
    @Getter(lazy = true)
    private static final RecipeHelperAE2SliceAndSplice instance = new RecipeHelperAE2SliceAndSplice();

    public RecipeHelperAE2SliceAndSplice() {
        super(
            ModuleApplied.sliceAndSpliceItemCore,
            ModObject.blockSliceAndSplice.unlocalisedName,
            SliceAndSpliceRecipeManager.getInstance()
        );
    }

    @Override
    public int getAmountInputSlots() {
        return 6;
    }
}
