/*
 * Upgrade section for AE2 assembler tiles, holding one item per slot. It accepts meta upgrades
 * that belong to the specific assembler type, auction modules that list the tile, and any item
 * that AE2's UpgradesHelper gives a nonzero speed value. getSpeedUnits adds up that speed value
 * across the slots.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.applied;

import appeng.util.UpgradesHelper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.IMetaUpgradeItem;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.auction.ItemAuctionUpgradeModule;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAltarAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2MolecularTransformerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumInfusionAssembler;

public class InvSlotAE2Speed extends InvSlotUpgrade {

    public InvSlotAE2Speed(TileBaseInventory base, String name, int count) {
        super(base, name, count);
        // With one item per slot, each card is counted once in getSpeedUnits.
        this.setStackSizeLimit(1);
    }

    /**
     * The speed units of all the cards held.
     */
    public int getSpeedUnits() {
        // The units simply add, so cards worth a and b units give a + b. An empty section gives 0.
        int units = 0;
        for (int i = 0; i < size(); i++) {
            ItemStack stack = get(i);
            if (stack != null) units += UpgradesHelper.getSpeedUnits(stack);
        }
        return units;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        Item i = itemStack.field_151002_e;
        if (i instanceof IMetaUpgradeItem item) {
            // Each assembler type admits exactly one meta upgrade type. Any other meta upgrade
            // falls through to the remaining checks.
            if (base instanceof TileAE2ThaumInfusionAssembler
                && item.getType(itemStack) == UpgradeType.MatrixAssemblerOutputMultiplier) {
                return true;
            }
            if (base instanceof TileAE2MolecularTransformerAssembler
                && item.getType(itemStack) == UpgradeType.MolecularTransformerOutputMultiplier) {
                return true;
            }
            if (base instanceof TileAE2ThaumArcaneAssembler
                && item.getType(itemStack) == UpgradeType.ArcaneAssemblerDiscount) {
                return true;
            }
            if (base instanceof TileAE2BloodAltarAssembler
                && item.getType(itemStack) == UpgradeType.BloodAltarAssemblerDiscount) {
                return true;
            }
        }

        if (i instanceof ItemAuctionUpgradeModule item) {
            if (item.settings.tileEntities.contains(base.getClass()
                .getSimpleName())) {
                return true;
            }
        }

        // The final fallback admits any item with nonzero speed units and rejects everything else.
        return UpgradesHelper.getSpeedUnits(itemStack) != 0;
    }
}
