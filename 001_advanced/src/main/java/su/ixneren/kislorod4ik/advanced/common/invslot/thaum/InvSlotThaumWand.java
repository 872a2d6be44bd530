package su.ixneren.kislorod4ik.advanced.common.invslot.thaum;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

import thaumcraft.common.items.wands.ItemWandCasting;

/**
 * One-slot wand holder reachable for input and output but not from the sides.
 */
public class InvSlotThaumWand extends InvSlotMeta<TileBaseInventory> {
    /**
     * Discount percentage is read from config once, when the class loads.
     */
    private static final float SPECIAL_PERCENT = UpgradeConfig.getInstance().getPercent("arcaneAssemblerDiscount");
    public InvSlotThaumWand(TileBaseInventory tileBaseInventory) {
        super(tileBaseInventory, "thaumwand", 1, InvSlot.Access.IO, InvSlot.InvSide.NOTSIDE);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // A null stack maps to a null item, which then fails the instanceof check.
        Item item = stack == null ? null : stack.field_151002_e;
        return item instanceof ItemWandCasting;
    }

    /**
     * Returns the stack's wand item, or null when the stack is null or not a casting wand.
     */
    public static ItemWandCasting getWithWand(ItemStack stack) {
        Item item = stack == null ? null : stack.field_151002_e;
        return item instanceof ItemWandCasting ? (ItemWandCasting) item : null;
    }
}
