/*
 * Helpers for neutron collector tiers: two parallel tables map metadata 0 to 7 to a work time in
 * ticks and an energy cost, and stack checks find out whether an item places a neutron collector
 * block and which result type that block gives.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.experimental.UtilityClass;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.avaritia.BlockNeutronCollector;

@UtilityClass
public class AvaritiaUtils {

    public final int AMOUNT_NEUTRON_COLLECTORS = 8;

    /**
     * Indexed by metadata, so higher tiers take fewer ticks; for example, meta 3 reads 5000 here
     * and 400 in the energy table below.
     */
    public final int[] TICKS_FOR_NEUTRON_COLLECTORS =
    {
            7100,
            6500,
            5740,
            5000,
            4240,
            3500,
            2740,
            2000
    };
    public final int[] ENERGY_CONSUME_FOR_NEUTRON_COLLECTORS =
    {
            250,
            300,
            350,
            400,
            450,
            500,
            550,
            600
    };

    @SideOnly(Side.CLIENT)
    public int getTicksForNeutronCollector(ItemStack stack) {

        if (stack == null) return Integer.MAX_VALUE;

        return getTicksForNeutronCollector(stack.func_77960_j());
    }

    public int getTicksForNeutronCollector(int meta) {
        // The literal 8 matches the table length, so any meta outside 0 to 7 gets
        // Integer.MAX_VALUE instead of an ArrayIndexOutOfBoundsException.
        return (meta > -1 && meta < 8) ? TICKS_FOR_NEUTRON_COLLECTORS[meta] : Integer.MAX_VALUE;
    }

    /**
     * Returns null for a null stack, for a non-block item, and for a block that is not a
     * BlockNeutronCollector, so both public checks below share one rule.
     */
    private BlockNeutronCollector stackToBlock(ItemStack stack) {

        if (stack == null) return null;

        Item item = stack.field_151002_e;
        if (!(item instanceof ItemBlock)) return null;

        ItemBlock itemBlock = (ItemBlock) item;
        return (itemBlock.field_150939_a instanceof BlockNeutronCollector) ? (BlockNeutronCollector) itemBlock.field_150939_a : null;
    }

    public boolean isNeutronCollector(ItemStack stack) {
        return stackToBlock(stack) != null;
    }

    public NeutronResults getNeutronResultType(ItemStack stack) {

        BlockNeutronCollector block = stackToBlock(stack);

        // A stack that is not a collector gives null, not a default type.
        return (block == null) ? null : block.getType();
    }
}
