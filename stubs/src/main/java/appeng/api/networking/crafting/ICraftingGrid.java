// Stand-in for AE2's ICraftingGrid: the grid's crafting service: the patterns its providers publish, planning and running jobs.
package appeng.api.networking.crafting;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridCache;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IAEStack;

import com.google.common.collect.ImmutableCollection;

import java.util.concurrent.Future;

import net.minecraft.world.World;

public interface ICraftingGrid extends IGridCache {
    /** The patterns on the grid that give the stack (highest priority first). */
    ImmutableCollection<ICraftingPatternDetails> getCraftingFor(IAEStack<?> whatToCraft);

    /** Plans a job for the stack (its size is the amount wanted). */
    Future<ICraftingJob> beginCraftingJob(World world, IGrid grid, BaseActionSource actionSrc, IAEStack<?> craftWhat);

    /** Starts a planned job for the requester; null when it can't run (nothing makes it, inputs missing). */
    ICraftingLink submitJob(ICraftingJob job, ICraftingRequester requestingMachine, BaseActionSource src);
}
