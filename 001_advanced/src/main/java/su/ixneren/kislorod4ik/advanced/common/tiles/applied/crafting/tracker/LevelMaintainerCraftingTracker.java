/*
 * Keeps at most one crafting request per numbered slot for a requester. A slot holds either a
 * planning job (a Future from the crafting grid) or the link of a submitted job, and a reverse map
 * finds a link's slot. Callers poll requestCrafting until it reports a new link. onJobStateChange
 * frees the slot of a changed link, and updateLinks sweeps every ended link. Only links are saved
 * to NBT; reading rebuilds every array at the constructed size.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.tracker;

import appeng.api.AEApi;
import appeng.api.networking.IGrid;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.crafting.ICraftingJob;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IAEStack;
import appeng.helpers.NonNullArrayIterator;

import com.google.common.collect.ImmutableSet;

import gnu.trove.map.TObjectIntMap;
import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;

public class LevelMaintainerCraftingTracker {

    private Future<ICraftingJob>[] jobs = null;
    private ICraftingLink[] links = null;
    private final ICraftingRequester owner;
    private TObjectIntMap<ICraftingLink> linksId;
    private final int size;

    public LevelMaintainerCraftingTracker(final ICraftingRequester o, int s) {
        this.size = s;
        this.owner = o;
        this.jobs = (Future<ICraftingJob>[]) new Future[this.size];
        this.links = new ICraftingLink[this.size];
        // The map's no-entry value is -1, so get and remove on an unknown link return -1 rather
        // than 0, which is a real slot.
        this.linksId = new TObjectIntHashMap<>(this.size * 2 + 1, 0.8f, -1);
    }

    public void stopCrafting(int i) {
        // Out-of-range indices are clamped instead of throwing: with 4 slots, -2 becomes 0 and 9
        // becomes 3.
        i = MathHelper.func_76125_a(i, 0, this.links.length - 1);

        if (this.links[i] != null) {
            this.links[i].cancel();
            this.links[i] = null;
        }

        // A job still being planned is cancelled even when no link exists yet.
        if (this.jobs[i] == null) {
            return;
        }

        // Passing true lets a planning thread that is still running be interrupted.
        this.jobs[i].cancel(true);
        this.jobs[i] = null;
    }

    /**
     * Asks the crafting grid for a job making the stack (its size is the amount) for slot i, unless
     * the slot already has one; once the grid has planned it, the job is submitted and its link kept
     * until it ends. True when a new link was made.
     */
    public boolean requestCrafting(int i, IAEStack<?> what, World world, IGrid grid, ICraftingGrid craftingGrid, BaseActionSource src) {
        // Each call advances one step at most: start planning, keep waiting, or submit. The caller
        // must repeat the call until it returns true.
        if (this.links[i] != null) return false;
        if (this.jobs[i] == null) this.jobs[i] = craftingGrid.beginCraftingJob(world, grid, src, what);
        // While planning runs, the stored Future is kept and polled again on the next call.
        if (!this.jobs[i].isDone()) return false;

        ICraftingJob job;
        try {
            job = this.jobs[i].get();
        } catch (InterruptedException | ExecutionException e) {
            // A failed or interrupted plan becomes null. The slot is cleared below and false is
            // returned, so the next call starts planning afresh.
            job = null;
        }
        // Cleared before submitting, so a refused submission does not hand back the same planned
        // job on every later call.
        this.jobs[i] = null;

        final ICraftingLink link = job == null ? null : craftingGrid.submitJob(job, this.owner, src);
        if (link == null) return false;
        this.links[i] = link;
        this.linksId.put(link, i);
        return true;
    }

    public ImmutableSet<ICraftingLink> getRequestedJobs() {
        // Empty slots are skipped, and the set is a snapshot taken at this call.
        return ImmutableSet.copyOf(new NonNullArrayIterator(this.links));
    }

    public int getIndexForJob(final ICraftingLink ICraftingLink) {
        // Returns -1 for a link this tracker does not hold.
        return this.linksId.get(ICraftingLink);
    }

    public boolean isIndexOpen(int index) {
        return this.links[index] == null;
    }

    public void onJobStateChange(ICraftingLink link) {
        int index;

        // Links not tracked here are ignored.
        if ((index = this.linksId.remove(link)) == -1) {
            return;
        }

        this.links[index] = null;
        // Also sweeps any other slot whose link has been cancelled or finished.
        this.updateLinks();
    }

    protected void updateLinks() {
        for (int i = 0; i < this.links.length; i = i + 1) {
            if (this.links[i] != null && (this.links[i].isCanceled() || this.links[i].isDone())) {
                this.linksId.remove(this.links[i]);
                this.links[i] = null;
            }
        }
    }

    public void writeToNBT(final NBTTagCompound data) {
        NBTTagList myJobs = new NBTTagList();

        for (final ICraftingLink link : this.links) {
            final NBTTagCompound jobData = new NBTTagCompound();

            if (link != null) {
                link.writeToNBT(jobData);
            }

            // An empty compound is written for each free slot, so list position equals slot index
            // when reading.
            myJobs.func_74742_a(jobData);
        }

        data.func_74782_a("links", myJobs);
        data.func_74768_a("linksSize", this.links.length);
    }

    @SuppressWarnings("unchecked")
    public void readFromNBT(final NBTTagCompound data) {
        this.linksId.clear();

        // Only min(saved count, size) entries load. For example, 8 saved with size 5 loads slots 0
        // to 4, and a missing linksSize reads as 0 and loads none.
        final int saved = Math.min(data.func_74762_e("linksSize"), this.size);
        this.jobs = (Future<ICraftingJob>[]) new Future[this.size];
        this.links = new ICraftingLink[this.size];
        this.linksId = new TObjectIntHashMap<>(this.size * 2 + 1, 0.8f, -1);

        NBTTagList myJobs;
        // Tag type 10 selects a list of compounds.
        myJobs = data.func_150295_c("links", 10);

        for (int x = 0; x < saved; x++) {
            final NBTTagCompound m = myJobs.func_150305_b(x);
            // An empty compound marks a slot that was free when saved.
            if (m.func_82582_d()) this.links[x] = null;
            else
                try {
                    final ICraftingLink job = AEApi.instance().storage().loadCraftingLink(m, this.owner);
                    this.links[x] = job;
                    this.linksId.put(job, x);
                } catch (IllegalStateException e) {
                    if (this.links[x] != null) {
                        this.links[x].cancel();
                    }
                    this.links[x] = null;
                    // The slot is left free, and loading goes on with the next entry.
                    MetaAdvanced.logger.error("Failed to load crafting link at index {}: {}", x, e.getMessage());
                }
        }
    }
}
