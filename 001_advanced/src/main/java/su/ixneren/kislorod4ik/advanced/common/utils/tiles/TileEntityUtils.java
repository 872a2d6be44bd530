/*
 * Looks up tile entities of a requested class at a position or at a ray-trace hit. It returns
 * null, or an empty Optional, when the block check fails, when the tile has another type, or when
 * func_145837_r reports true. It also gathers tiles in a cube around a point, and tests an
 * entity's distance to a block's centre.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles;

import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import lombok.experimental.UtilityClass;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@UtilityClass
public class TileEntityUtils {

    /**
     * The Optional overloads wrap the matching nullable getTileEntity, so an empty Optional covers
     * every null case.
     */
    public static <T extends TileEntity> Optional<T> getTileEntityOptional(World world, MovingObjectPosition mop, Class<T> tileClass) {
        return Optional.ofNullable(getTileEntity(world, mop, tileClass));
    }

    public static <T extends TileEntity> Optional<T> getTileEntityOptional(World world, int posX, int posY, int posZ, Class<T> tileClass) {
        return Optional.ofNullable(getTileEntity(world, posX, posY, posZ, tileClass));
    }

    public static <T extends TileEntity> Optional<T> getTileEntityOptional(IBlockAccess access, int posX, int posY, int posZ, Class<T> tileClass) {
        return Optional.ofNullable(getTileEntity(access, posX, posY, posZ, tileClass));
    }

    @Nullable
    public static <T extends TileEntity> T getTileEntity(World world, MovingObjectPosition mop, Class<T> tileClass) {
        // The World overloads first require world.func_72899_e to be true for the position; the
        // IBlockAccess overload skips that check and reads the tile directly.
        if (!world.func_72899_e(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d)) {
            return null;
        }

        return castOrNull(world, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, tileClass);
    }

    @Nullable
    public static <T extends TileEntity> T getTileEntity(World world, int posX, int posY, int posZ, Class<T> tileClass) {
        if (!world.func_72899_e(posX, posY, posZ)) {
            return null;
        }

        return castOrNull(world, posX, posY, posZ, tileClass);
    }

    @Nullable
    public static <T extends TileEntity> T getTileEntity(IBlockAccess access, int posX, int posY, int posZ, Class<T> tileClass) {
        return castOrNull(access, posX, posY, posZ, tileClass);
    }

    @Nullable
    private static <T extends TileEntity> T castOrNull(IBlockAccess access, int posX, int posY, int posZ, Class<T> tileClass) {
        TileEntity tileEntity = access.func_147438_o(posX, posY, posZ);
        // isInstance is false for null, so a missing tile yields null before func_145837_r is
        // called.
        return tileClass.isInstance(tileEntity) && !tileEntity.func_145837_r() ? tileClass.cast(tileEntity) : null;
    }

    /**
     * Searches around this tile's own world and coordinates, and drops the tile itself, which the
     * cube would otherwise include.
     */
    public static Stream<TileEntity> findTileEntitiesInRange(TileEntity tileEntity, int range) {
        return findTileEntitiesInRange(tileEntity.func_145831_w(), tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, range)
                .filter(candidate -> candidate != tileEntity);
    }

    /**
     * Scans a cube of side 2 * range + 1, centre included, so range 1 checks 27 positions; a range
     * of 0 or below returns an empty stream. Positions where func_72899_e is false, positions with
     * no tile, and tiles for which func_145837_r is true are left out.
     */
    public static Stream<TileEntity> findTileEntitiesInRange(World world, int posX, int posY, int posZ, int range) {
        Stream.Builder<TileEntity> streamBuilder = Stream.builder();
        if (range > 0) {
            for (int xOffset = posX - range; xOffset <= posX + range; ++xOffset) {
                for (int yOffset = posY - range; yOffset <= range + posY; ++yOffset) {
                    for (int zOffset = posZ - range; zOffset <= range + posZ; ++zOffset) {
                        if (world.func_72899_e(xOffset, yOffset, zOffset)) {
                            TileEntity tileEntity = world.func_147438_o(xOffset, yOffset, zOffset);
                            if (tileEntity != null && !tileEntity.func_145837_r()) {
                                streamBuilder.add(tileEntity);
                            }
                        }
                    }
                }
            }
        }

        return streamBuilder.build();
    }

    public static boolean isInUseRange(Entity entity, TileEntity tileEntity) {
        return isInUseRange(entity, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
    }

    /**
     * Measures from the block centre (each coordinate plus 0.5) and passes only when func_70092_e
     * is strictly below 64.0.
     */
    public static boolean isInUseRange(Entity entity, int posX, int posY, int posZ) {
        return entity.func_70092_e((double) posX + 0.5, (double) posY + 0.5, (double) posZ + 0.5) < 64.0D;
    }

}
