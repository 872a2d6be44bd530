package su.ixneren.kislorod4ik.advanced.common.tiles.enderio.component;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

/**
 * Attack side of the Killer Joe: finds the living entities in front of the machine that the tile
 * lets it hit (its IEntitySelector).
 */
public class AttackKillerJoe {

    /**
     * Blocks around the machine, in each direction, where it can hit.
     */
    public static final int ATTACK_RANGE = 1;

    /**
     * Targets are all judged by the tile's selector, func_82704_a.
     */
    @Getter
    private final TileAdvancedKillerJoe parentTile;

    public AttackKillerJoe(TileAdvancedKillerJoe parentTile) {
        this.parentTile = parentTile;
    }

    /**
     * The box is a cube centred on the machine's block. For example, a machine at (10,64,10) with
     * range 1 covers 9 to 12 on each axis: 3×3×3 blocks.
     */
    public AxisAlignedBB getAttackBoundingBox() {
        int x = parentTile.field_145851_c, y = parentTile.field_145848_d, z = parentTile.field_145849_e;
        return AxisAlignedBB.func_72330_a(
            x - ATTACK_RANGE, y - ATTACK_RANGE, z - ATTACK_RANGE,
            x + 1 + ATTACK_RANGE, y + 1 + ATTACK_RANGE, z + 1 + ATTACK_RANGE);
    }

    /**
     * Living entities in reach that the tile accepts as targets.
     */
    public List<EntityLivingBase> findTargets() {
        List<EntityLivingBase> targets = new ArrayList<>();
        // A tile not yet in a world finds no targets.
        if (parentTile.func_145831_w() == null) return targets;
        List<?> found = parentTile.func_145831_w().func_72872_a(EntityLivingBase.class, getAttackBoundingBox());
        for (Object entity : found) {
            // Only entities that are living and pass the tile's selector are kept.
            if (entity instanceof EntityLivingBase living && parentTile.func_82704_a((Entity) living)) {
                targets.add(living);
            }
        }
        return targets;
    }
}
