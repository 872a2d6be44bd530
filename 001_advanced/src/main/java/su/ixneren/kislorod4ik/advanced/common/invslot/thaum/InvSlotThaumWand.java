/*
 * Single wand slot, open for input and output, that holds an ItemWandCasting and adds or takes its
 * primal vis. addVis tops up every primal aspect up to the wand's maximum. consumeVis scales a
 * recipe's cost and takes it only if every aspect can be paid. Both methods return without calling
 * onChanged when no wand is in the slot.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.thaum;

import ic2.core.block.invslot.InvSlot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectUtilsFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.items.wands.ItemWandCasting;

public class InvSlotThaumWand extends InvSlotMeta<TileBaseInventory> {
    /**
     * Read once when the class loads and used as a fraction, so a value of 0.25 cuts each cost by
     * a quarter.
     */
    private static final float SPECIAL_PERCENT = UpgradeConfig.getInstance().getPercent("arcaneAssemblerDiscount");
    public InvSlotThaumWand(TileBaseInventory tileBaseInventory) {
        super(tileBaseInventory, "thaumwand", 1, InvSlot.Access.IO, InvSlot.InvSide.NOTSIDE);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        Item item = stack == null ? null : stack.field_151002_e;
        return item instanceof ItemWandCasting;
    }

    /**
     * Adds the given vis (in hundredths) of every primal aspect to the wand, up to its maximum.
     */
    public void addVis(int amount) {
        ItemStack stack = get();
        ItemWandCasting wand = getWithWand(stack);
        if (wand == null) return;
        for (Aspect aspect : AspectUtilsFast.getPrimalAspects())
            wand.storeVis(stack, aspect, Math.min(wand.getMaxVis(stack), wand.getVis(stack, aspect) + amount));
        onChanged();
    }

    /**
     * Takes the recipe's vis from the wand when it holds all of it: each aspect's points times the
     * wand's waste, less the discount module's percent (when it is in) and the auction discount.
     */
    public boolean consumeVis(AspectList cost, boolean hasDiscountModule, float auctionDiscount) {
        // A null or empty cost succeeds even when no wand is present.
        if (cost == null || cost.aspects.isEmpty()) return true;
        ItemStack stack = get();
        ItemWandCasting wand = getWithWand(stack);
        if (wand == null) return false;
        // Example: with the module in, SPECIAL_PERCENT 0.25 and auctionDiscount 0.5 give 100 *
        // 0.75 * 0.5 = 37.5. A cost of 3 with a modifier of 1 then needs ceil(112.5) = 113 vis.
        double factor = 100 * (hasDiscountModule ? 1 - SPECIAL_PERCENT : 1) * (1 - auctionDiscount);
        Map<Aspect, Integer> need = new HashMap<>();
        for (Map.Entry<Aspect, Integer> entry : cost.aspects.entrySet()) {
            int amount = (int) Math.ceil(entry.getValue() * wand.getConsumptionModifier(stack, null, entry.getKey(), true) * factor);
            // Every aspect is checked before any is stored, so a wand that falls short fails with
            // nothing deducted.
            if (wand.getVis(stack, entry.getKey()) < amount) return false;
            need.put(entry.getKey(), amount);
        }
        need.forEach((aspect, amount) -> wand.storeVis(stack, aspect, wand.getVis(stack, aspect) - amount));
        onChanged();
        return true;
    }

    /**
     * Returns null for a null stack or a non-wand item, so callers need only one test.
     */
    public static ItemWandCasting getWithWand(ItemStack stack) {
        Item item = stack == null ? null : stack.field_151002_e;
        return item instanceof ItemWandCasting ? (ItemWandCasting) item : null;
    }
}
