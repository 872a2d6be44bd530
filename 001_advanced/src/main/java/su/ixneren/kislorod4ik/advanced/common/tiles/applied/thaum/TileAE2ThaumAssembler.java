package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

import thaumicenergistics.api.grid.IMEEssentiaMonitor;

/**
 * Base for assemblers that draw on Thaumic Energistics essentia as well as the shared assembler
 * logic.
 */
public abstract class TileAE2ThaumAssembler<Recipe, RecipeHelper extends IRecipeHelper<Recipe>> extends TileAE2BaseAssembler<Recipe, RecipeHelper> {
    public TileAE2ThaumAssembler(RecipeHelper helper) {
        super(helper);
    }

    /**
     * Stays null until a subclass assigns it, so every use must check for null.
     */
    protected IMEEssentiaMonitor monitor = null;

    /**
     * Final, so the synced list object is never replaced; only its contents change.
     */
    @Sync2Client
    public final AspectListFast neededAspects = new AspectListFast();


}
