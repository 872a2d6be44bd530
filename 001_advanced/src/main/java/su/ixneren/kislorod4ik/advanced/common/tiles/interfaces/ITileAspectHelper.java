package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;

import thaumcraft.api.aspects.Aspect;

/**
 * Tile storing Thaumcraft aspects; screens show the shortfall against a recipe.
 */
public interface ITileAspectHelper {

    /**
     * getAspectAmount tolerates a null list here.
     */
    AspectListFast getAspects();

    /**
     * Stored amount of one aspect, 0 when the tile holds none.
     */
    default int getAspectAmount(Aspect aspect) {
        AspectListFast aspects = getAspects();
        // A tile without an aspect list reads 0 for every aspect instead of failing.
        return aspects == null ? 0 : aspects.getInt(aspect);
    }
}
