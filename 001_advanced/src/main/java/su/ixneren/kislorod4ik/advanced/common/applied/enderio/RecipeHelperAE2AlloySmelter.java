/*
 * Configures the shared EnderIO helper base for the Alloy Smelter: its pattern core item, the
 * machine name used for registry lookups and the alloy recipe manager, with three input slots. A
 * single lazily created instance is exposed through the generated getter.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.enderio;

import crazypants.enderio.ModObject;
import crazypants.enderio.machine.alloy.AlloyRecipeManager;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class RecipeHelperAE2AlloySmelter extends RecipeHelperAE2BaseEnderIOMechanism {
    @Getter(lazy = true)
    private static final RecipeHelperAE2AlloySmelter instance = new RecipeHelperAE2AlloySmelter();

    public RecipeHelperAE2AlloySmelter() {
        super(
            ModuleApplied.alloySmelterItemCore,
            ModObject.blockAlloySmelter.unlocalisedName,
            AlloyRecipeManager.getInstance()
        );
    }

    @Override
    public int getAmountInputSlots() {
        return 3;
    }
}
