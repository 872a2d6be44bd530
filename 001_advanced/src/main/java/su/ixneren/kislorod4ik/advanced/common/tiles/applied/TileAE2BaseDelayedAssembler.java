/*
 * Delays each accepted craft instead of finishing it at once. Crafts of one recipe gather into a
 * Request that counts its crafts and the ticks it has run. advanceWork turns a finished request
 * into one queued output for all its crafts, and the parent's grid tick then hands that output to
 * the network. isBusy counts running crafts as well as waiting outputs, and saving turns running
 * requests into finished outputs.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import appeng.api.storage.data.IAEStack;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.ToString;
import lombok.extern.log4j.Log4j2;

import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@Log4j2
public abstract class TileAE2BaseDelayedAssembler<R, RH extends IRecipeHelper<R>> extends TileAE2BaseAssembler<R, RH> {

    /**
     * amount is the number of crafts that joined the request; tick is the number of ticks run
     * since the request began.
     */
    @ToString
    @AllArgsConstructor
    public static class Request {
        public long amount;
        public int tick;
    }

    protected Object2ObjectMap<FuckingRecipe<R, RH>, Request> requests = new Object2ObjectOpenHashMap<>();

    public TileAE2BaseDelayedAssembler(RH recipeHelper) {
        super(recipeHelper);
    }

    /**
     * A craft of a recipe already in progress joins its request and finishes with it.
     */
    @Override
    protected void acceptRecipe(FuckingRecipe<R, RH> recipe) {
        Request request = requests.get(recipe);
        // A new request starts at tick 0. A later craft of the same recipe shares the earlier
        // one's timer, so it can finish after less than a full operation.
        if (request == null) requests.put(recipe, new Request(1, 0));
        else request.amount++;
    }

    @Override
    public boolean isBusy() {
        // Example: with three parallel crafts, one waiting output plus a request of two crafts
        // gives 3, so the tile is busy.
        long queued = pendingOutputs.size();
        for (Request request : requests.values()) queued += request.amount;
        return queued >= getParallelCrafts();
    }

    @Override
    protected boolean hasWork() {
        return super.hasWork() || !requests.isEmpty();
    }

    /**
     * A request whose ticks reach the operation length gives the outputs of all its crafts.
     */
    @Override
    protected void advanceWork(int ticks) {
        var iterator = requests.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            Request request = entry.getValue();
            request.tick += ticks;
            // Example: with an operation length of 20 and one tick per call, a request is paid out
            // on its 20th call and removed through the iterator during the loop.
            if (request.tick < getOperationLength(entry.getKey())) continue;
            addResult(entry.getKey(), request.amount);
            iterator.remove();
        }
    }

    protected int getOperationLength(FuckingRecipe<R, RH> recipe) {
        return AppliedAddonConfig.operationLength;
    }

    /**
     * Requests are not saved by recipe; their outputs are saved as finished, so a reload loses
     * none of them.
     */
    @Override
    protected void collectUnfinishedOutputs(List<IAEStack<?>> into) {
        super.collectUnfinishedOutputs(into);
        // Saved at the raw craft count, without getOutputCrafts. After a reload they come back as
        // waiting outputs, so there is no operation time left to wait.
        for (var entry : requests.entrySet())
            into.add(AE2PatternNBTHelper.multiply(entry.getKey().originOutput.copy(), entry.getValue().amount));
    }

}
