package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import appeng.api.config.Actionable;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

import thaumcraft.api.aspects.AspectList;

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

    /**
     * A craft takes the recipe's aspects, each less the named discount module's share (rounded
     * up), from the essentia storage of the assembler's grid when it holds all of them; else
     * nothing is taken and neededAspects keeps what is missing.
     */
    protected boolean payAspects(AspectList aspects, String discountModule) {
        float factor = 1 - upgradeSlots.getAuctionAmount(discountModule);
        AspectListFast cost = new AspectListFast();
        aspects.aspects.forEach((aspect, amount) -> cost.add(aspect, (int) Math.ceil(amount * factor)));
        monitor = AspectUtils.getEssentiaMonitor(this);
        AspectListFast there = new AspectListFast();
        neededAspects.clear();
        if (AspectUtils.pullAspects(monitor, Actionable.SIMULATE, machineSource, there, cost, Integer.MAX_VALUE))
            return AspectUtils.pullAspects(monitor, machineSource, new AspectListFast(), cost, Integer.MAX_VALUE);
        neededAspects.add(cost);
        there.forEach(neededAspects::consume);
        neededAspects.object2IntEntrySet().removeIf(entry -> entry.getIntValue() <= 0);
        return false;
    }

}
