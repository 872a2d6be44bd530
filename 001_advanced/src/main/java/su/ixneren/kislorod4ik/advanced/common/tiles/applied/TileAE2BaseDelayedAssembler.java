package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import lombok.AllArgsConstructor;
import lombok.ToString;
import lombok.extern.log4j.Log4j2;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;

/**
 * Adds per-recipe pending requests for assemblers that finish crafts over time.
 */
@Log4j2
public abstract class TileAE2BaseDelayedAssembler<R, RH extends IRecipeHelper<R>> extends TileAE2BaseAssembler<R, RH> {

    @ToString
    @AllArgsConstructor
    public static class Request {
        /**
         * Number of crafts still pending for the recipe.
         */
        public long amount;
        public int tick;
    }

    /**
     * Keyed by recipe, so a request for a recipe already present shares one entry, relying on the
     * recipe's equals and hashCode.
     */
    protected Object2ObjectMap<FuckingRecipe<R, RH>, Request> requests = new Object2ObjectOpenHashMap<>();

    public TileAE2BaseDelayedAssembler(RH recipeHelper) {
        super(recipeHelper);
    }

}
