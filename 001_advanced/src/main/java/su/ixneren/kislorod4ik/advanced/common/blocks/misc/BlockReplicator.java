/*
 * Four-tier replicator block in which the metadata value is the tier. That value selects the
 * TileReplicator tier, the lore line and the discount on liquid matter.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.misc;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileReplicator;

public class BlockReplicator extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 4;

    /**
     * One name pattern per tier, in metadata order.
     */
    public static final String[] subNames = {
            "%s.tier1",
            "%s.tier2",
            "%s.tier3",
            "%s.tier4",
    };

    public BlockReplicator() {
        super("metaReplicator", AMOUNT_TIERS, subNames);
        func_149711_c(3f);
        addTile(TileReplicator.class, "TileReplicator");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileReplicator(meta);
    }

    @Override
    public void addLore(ItemStack stack, List<String> list) {
        float discount = getDiscount(stack.func_77960_j());
        // The line reads "Requires X% less liquid matter", e.g. meta 3 shows 20; meta 0 has no
        // discount and gets no line.
        if (discount > 0) list.add("§dТребует на §a" + (int) (discount * 100) + "% §dменьше жидкой материи");
        super.addLore(stack, list);
    }


    // 5%, 10% и 20% соответсвенно на каждом тире.
    public static float getDiscount(int tier) {
        switch (tier) {
            case 1:
                return 0.05F;
            case 2:
                return 0.10F;
            case 3:
                return 0.2F;
            default:
                return 0.0F;
        }
    }

    public static double getAfterDiscount(int tier, double amount) {
        // The result is rounded down, e.g. tier 2 and an amount of 1001 give 900.
        return Math.floor(amount * (1 - getDiscount(tier)));
    }

    @Override
    public String getTextureFolder(int id) {
        // Every tier shares this one folder, and getTextureName names each file tier followed by
        // the tier number.
        return "replicators";
    }

    @Override
    protected String getTextureName(int tier) {
        return "tier" + tier;
    }

}
