/*
 * Extends AE2's pattern details so a pattern can carry any AE stack type instead of only items.
 * The four item-only array accessors are overridden to throw UnsupportedOperationException, which
 * forces callers onto the getAE methods.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.base;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;

public interface IFuckingCraftingPatternDetails extends ICraftingPatternDetails {

    @Deprecated
    default IAEItemStack[] getInputs() {throw new UnsupportedOperationException(); }

    @Deprecated
    default IAEItemStack[] getCondensedInputs() { throw new UnsupportedOperationException(); }

    @Deprecated
    default IAEItemStack[] getOutputs() { throw new UnsupportedOperationException(); }

    @Deprecated
    default IAEItemStack[] getCondensedOutputs() { throw new UnsupportedOperationException(); }


    /**
     * Generic replacements for the item-only accessors; the condensed forms are meant to merge
     * equal stacks.
     */
    IAEStack<?>[] getAEInputs();

    IAEStack<?>[] getCondensedAEInputs();

    IAEStack<?>[] getAEOutputs();

    IAEStack<?>[] getCondensedAEOutputs();
}
