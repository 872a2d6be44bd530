/*
 * Overwrites the infusion matrix scan so that InfusionMatrixHelper works out the symmetry and the
 * pedestal positions from the matrix's world and coordinates.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import java.util.ArrayList;

import net.minecraft.util.ChunkCoordinates;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.kislorod4ik.advanced.common.utils.thaumcraft.InfusionMatrixHelper;

import thaumcraft.api.TileThaumcraft;
import thaumcraft.common.tiles.TileInfusionMatrix;

@Mixin(value = TileInfusionMatrix.class, remap = false)
public abstract class MixinTileInfusionMatrix extends TileThaumcraft {

    @Final
    @Shadow
    private ArrayList<ChunkCoordinates> pedestals;

    @Shadow
    public int symmetry;

    @Overwrite
    private void getSurroundings() {
        InfusionMatrixHelper.MatrixSurroundingsResult result = InfusionMatrixHelper.checkMatrixSurroundings(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
        this.symmetry = result.symmetry;

        // pedestals is final, so the helper's result is copied into the same list. Clearing it
        // first drops positions left over from an earlier scan.
        this.pedestals.clear();
        this.pedestals.addAll(result.pedestals);
    }
}
