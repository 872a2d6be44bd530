package su.ixneren.kislorod4ik.advanced.common.tiles.enderio.component;

import crazypants.enderio.EnderIO;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.component.collector.ItemCollectorImpl;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.enderio.BaseEnderIOConfig;

/**
 * Picks up the drops around the Killer Joe (rangeCollectItemAndXp blocks) into its output slots
 * and the experience orbs into its XP tank.
 */
public class CollectorKillerJoe<T extends TileAdvancedKillerJoe> extends ItemCollectorImpl<T> {

    public CollectorKillerJoe(T parentTile) {
        super(parentTile, BaseEnderIOConfig.KillerJoe.rangeCollectItemAndXp);
    }

    /**
     * The box is centred like the attack box but sized by the collection range. For example, range
     * 4 around x=10 spans 6 to 15.
     */
    public AxisAlignedBB getCollectionBoundingBox() {
        T tile = getParentTile();
        int r = getCollectionRange();
        return AxisAlignedBB.func_72330_a(
            tile.field_145851_c - r, tile.field_145848_d - r, tile.field_145849_e - r,
            tile.field_145851_c + 1 + r, tile.field_145848_d + 1 + r, tile.field_145849_e + 1 + r);
    }

    /**
     * Moves every drop that fits into the output slots and removes it from the world; returns how
     * many drops were taken.
     */
    public int collect() {
        T tile = getParentTile();
        // Only the server collects. Without a world, or on the client, nothing is taken.
        if (tile.func_145831_w() == null || tile.func_145831_w().field_72995_K) return 0;
        int taken = 0;
        List<?> items = tile.func_145831_w().func_72872_a(EntityItem.class, getCollectionBoundingBox());
        for (Object entity : items) {
            EntityItem item = (EntityItem) entity;
            ItemStack stack = item.func_92059_d();
            // A drop that does not fit whole into the output slots stays in the world untouched.
            if (stack == null || !tile.getOutputSlots().canAdd(stack)) continue;
            tile.getOutputSlots().add(stack);
            // The entity is removed only after its stack is in the slots, so nothing is lost or
            // doubled.
            item.func_70106_y();
            taken++;
        }
        return taken;
    }

    /**
     * Takes the experience orbs in range into the XP tank as XP juice, a millibucket a point; an orb
     * that does not fit whole is left, or with alwaysPickUpXp taken anyway (what does not fit is
     * lost). Returns how many orbs were taken.
     */
    public int collectXp() {
        T tile = getParentTile();
        // Like collect(), this runs only on the server.
        if (tile.func_145831_w() == null || tile.func_145831_w().field_72995_K) return 0;
        int taken = 0;
        for (Object entity : tile.func_145831_w().func_72872_a(EntityXPOrb.class, getCollectionBoundingBox())) {
            EntityXPOrb orb = (EntityXPOrb) entity;
            FluidStack xp = new FluidStack(EnderIO.fluidXpJuice, orb.func_70526_d());
            // A simulated fill checks first. For example, an orb of 7 points with room for 5 is
            // left, or with alwaysPickUpXp 5 are stored and 2 are lost.
            if (tile.getXpTank().fill(xp, false) < xp.amount && !BaseEnderIOConfig.KillerJoe.alwaysPickUpXp) continue;
            tile.getXpTank().fill(xp, true);
            // The orb is removed even when only part of it was stored.
            orb.func_70106_y();
            taken++;
        }
        return taken;
    }
}
