/*
 * Three-stack slot of a TileCombinerUUMatterGen with no automated access. It accepts only
 * ItemBlockBaseMachine items whose base is a BlockUUMatterGen. Unlike InvSlotMatterGens, it
 * imposes no order between its stacks. Its public numeric fields are plain holders that nothing
 * here writes or reads.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.matter.BlockUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

public class InvSlotUUMatterGens extends InvSlot {
    /**
     * Read once from UpgradeConfig under "matterUUUpgrade" when the class initializes; later
     * config changes are not seen.
     */
    private static final float MULTIPLIER_PERCENT = UpgradeConfig.getInstance().getPercent("matterUUUpgrade");

    public int amount;
    public int totalCapacity;
    public int outputFluid;
    public int maxScrapBoost;
    public double energyPerOperations;

    private final TileCombinerUUMatterGen tile;

    public InvSlotUUMatterGens(TileCombinerUUMatterGen base) {
        super(base, "mattersGen", -1, Access.NONE, 3, InvSlot.InvSide.NOTSIDE);
        this.tile = base;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (stack == null)
            return false;

        // A null field_151002_e fails the instanceof test, so it is rejected too.
        Item item = stack.field_151002_e;
        if (!(item instanceof ItemBlockBaseMachine))
            return false;

        ItemBlockBaseMachine itemBlock = (ItemBlockBaseMachine) item;
        return itemBlock.base instanceof BlockUUMatterGen;
    }
}
