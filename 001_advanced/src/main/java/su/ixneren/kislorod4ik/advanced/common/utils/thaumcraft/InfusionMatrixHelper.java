/*
 * Scores the surroundings of an infusion matrix at a given position. checkMatrixSurroundings
 * sweeps a box around the matrix, records pedestals, and accumulates a symmetry value alongside a
 * stabilizer total. Pedestals raise symmetry unless a twin mirrored through the matrix cancels
 * them. Stabilizer strength is summed, divided by 100, and subtracted at the end. Both per-block
 * checks use MatrixOrigin for the origin and getTwinnedCoord for mirroring, and fill one
 * MatrixSurroundingsResult.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.thaumcraft;

import java.util.ArrayList;

import lombok.RequiredArgsConstructor;
import lombok.experimental.UtilityClass;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IBlockMatrixStabilizer;

import thaumcraft.api.crafting.IInfusionStabiliser;
import thaumcraft.common.tiles.TilePedestal;

@UtilityClass
public class InfusionMatrixHelper {

    /**
     * Half-width of the sweep on x and z, giving 25 columns per axis.
     */
    private static final int RANGE_HORIZONTAL = 12;
    /**
     * The offset dY runs from -RANGE_UP to RANGE_DOWN and is subtracted from the matrix y, so the
     * sweep reaches 5 blocks above the matrix and 10 below.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static final int RANGE_UP = 5;
    private static final int RANGE_DOWN = 10;

    /**
     * Pedestals count only within 8 blocks on x and z, a 17 by 17 area inside the 25 by 25 sweep.
     */
    private static final int PEDESTAL_RANGE = 8;

    public static MatrixSurroundingsResult checkMatrixSurroundings(World world, int x, int y, int z) {
        MatrixOrigin matrix = new MatrixOrigin(world, x, y, z);
        MatrixSurroundingsResult result = new MatrixSurroundingsResult();
        int stabilizerModifier = 0;

        // 25 x 25 x 16 = 10000 positions, each passed to both the pedestal check and the
        // stabilizer check.
        for (int dX = -RANGE_HORIZONTAL; dX <= RANGE_HORIZONTAL; dX++) {
            for (int dZ = -RANGE_HORIZONTAL; dZ <= RANGE_HORIZONTAL; dZ++) {
                for (int dY = -RANGE_UP; dY <= RANGE_DOWN; dY++) {
                    checkForAndHandlePedestal(matrix, result, dX, dY, dZ);
                    stabilizerModifier += getStabilityModifierAt(matrix, dX, dY, dZ);
                }
            }
        }

        // Integer division: a total of 199 lowers symmetry by 1, and any total under 100 leaves it
        // unchanged.
        result.symmetry -= stabilizerModifier / 100;
        return result;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private static void checkForAndHandlePedestal(MatrixOrigin matrix, MatrixSurroundingsResult result, int dX, int dY, int dZ) {
        // The matrix's own column is never treated as a pedestal position.
        if (dX == 0 && dZ == 0) {
            return;
        }

        if (Math.abs(dX) > PEDESTAL_RANGE || Math.abs(dZ) > PEDESTAL_RANGE) {
            return;
        }

        int x = matrix.xCoord + dX;
        int y = matrix.yCoord - dY;
        int z = matrix.zCoord + dZ;
        World world = matrix.world;

        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (!(tileEntity instanceof TilePedestal)) {
            return;
        }

        result.pedestals.add(new ChunkCoordinates(x, y, z));
        result.symmetry += 2;

        boolean itemsInPair = ((TilePedestal) tileEntity).func_70301_a(0) != null;
        if (itemsInPair) {
            result.symmetry++;
        }

        int[] twin = getTwinnedCoord(matrix, x, z);
        TileEntity twinPedestal = world.func_147438_o(twin[0], y, twin[1]);
        if (twinPedestal instanceof TilePedestal) {
            result.symmetry -= 2;

            if (itemsInPair && ((TilePedestal) twinPedestal).func_70301_a(0) != null) {
                result.symmetry--;
            }
        }
    }

    /**
     * True for Blocks.field_150465_bP, for any IBlockMatrixStabilizer, or for an
     * IInfusionStabiliser that accepts this position.
     */
    public static boolean isStabilizer(World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);

        return block == Blocks.field_150465_bP
                || block instanceof IBlockMatrixStabilizer
                || (block instanceof IInfusionStabiliser
                && ((IInfusionStabiliser) block).canStabaliseInfusion(world, x, y, z));
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private static int getStabilityModifierAt(MatrixOrigin matrix, int dX, int dY, int dZ) {
        World world = matrix.world;
        int x = matrix.xCoord + dX;
        int y = matrix.yCoord - dY;
        int z = matrix.zCoord + dZ;

        if (!isStabilizer(world, x, y, z)) {
            return 0;
        }

        int strength = strengthForBlock(world, x, y, z);

        int[] twin = getTwinnedCoord(matrix, x, z);

        if (world.func_147439_a(x, y, z) instanceof IBlockMatrixStabilizer) {
            return strength;
        } else {
            return isStabilizer(world, twin[0], y, twin[1]) ? strength * 2 : strength;
        }
    }

    /**
     * An IBlockMatrixStabilizer is worth getStrength() times 100, so one of strength 1 alone
     * lowers symmetry by 1. Other stabilizers are worth 10, and any other block 0.
     */
    private static int strengthForBlock(World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);

        int strength = 0;

        if (block instanceof IBlockMatrixStabilizer) {
            IBlockMatrixStabilizer stabilizer = (IBlockMatrixStabilizer) block;
            strength += stabilizer.getStrength() * 100;
        } else if (block == Blocks.field_150465_bP
                || block instanceof IInfusionStabiliser
                && ((IInfusionStabiliser) block).canStabaliseInfusion(world, x, y, z)) {
            strength += 10;
        }

        return strength;
    }

    /**
     * @return {@code int[]{x, z}} of the point mirrored through the matrix
     */
    private static int[] getTwinnedCoord(MatrixOrigin matrix, int x, int z) {
        // Computed as 2 * origin - coordinate: an origin x of 100 and an x of 103 give 97.
        return new int[]{
                matrix.xCoord + (matrix.xCoord - x),
                matrix.zCoord + (matrix.zCoord - z)
        };
    }

    /**
     * Lombok generates a constructor taking world, x, y, z in declared field order, which
     * checkMatrixSurroundings relies on.
     */
    @RequiredArgsConstructor
    private static class MatrixOrigin {

        public final World world;
        public final int xCoord;
        public final int yCoord;
        public final int zCoord;

    }

    /**
     * Mutable accumulator returned to the caller. symmetry can end negative when stabilizers
     * outweigh unmatched pedestals.
     */
    public static class MatrixSurroundingsResult {

        public final ArrayList<ChunkCoordinates> pedestals = new ArrayList<>();
        public int symmetry = 0;

    }

}
