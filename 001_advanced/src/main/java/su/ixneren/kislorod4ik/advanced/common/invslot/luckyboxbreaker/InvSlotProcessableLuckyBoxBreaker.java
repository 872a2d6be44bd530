/*
 * Fixed 72-slot "input" inventory for the lucky box breaker. It admits only non-empty stacks that
 * the whitelist held by RecipesManager reports through hasToWL.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.luckyboxbreaker;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckyboxbreaker.TileLuckyBoxBreaker;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.luckyboxbreaker.LuckyBreakerAccept;

public class InvSlotProcessableLuckyBoxBreaker extends InvSlotProcessableMeta {

    /**
     * Static, so every instance shares the whitelist captured by the first constructor; a later
     * replacement of RecipesManager's field is not seen.
     */
    private static LuckyBreakerAccept WHITE_LIST;

    private final TileLuckyBoxBreaker luckyBoxBreaker;

    public InvSlotProcessableLuckyBoxBreaker(TileLuckyBoxBreaker base) {
        super(base, "input", 72, null);
        this.luckyBoxBreaker = base;

        if (WHITE_LIST == null) {
            WHITE_LIST = RecipesManager.getInstance().luckyBreakerAccept;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (StackUtils.isEmpty(stack)) return false;
        // The empty check above keeps empty stacks from ever reaching the whitelist lookup.
        return WHITE_LIST.hasToWL(stack);
    }
}
