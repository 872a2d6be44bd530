// Stand-in for AE2's CraftingGridCache: the grid's crafting CPUs and links, the patterns its ICraftingProvider hosts publish, and jobs that push them (inputs taken from storage) to their providers.
package appeng.me.cache;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.crafting.ICraftingJob;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingMedium;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEStack;
import appeng.crafting.CraftingLink;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

public class CraftingGridCache implements ICraftingGrid {
    private final Set<CraftingCPUCluster> craftingCPUClusters = new HashSet<>();
    private final Map<String, CraftingLink> links = new HashMap<>();
    private final IGrid grid;
    private boolean updateList;
    private final Set<ICraftingProvider> providers = new LinkedHashSet<>();
    private final Map<ICraftingPatternDetails, List<ICraftingMedium>> patterns = new LinkedHashMap<>();
    private boolean updatePatterns;
    private final List<Job> jobs = new ArrayList<>();

    public CraftingGridCache(IGrid grid) {
        this.grid = grid;
    }

    @Override
    public void addNode(IGridNode gridNode, IGridHost machine) {
        updateList = true;
        if (machine instanceof ICraftingProvider provider && providers.add(provider)) updatePatterns = true;
    }

    @Override
    public void removeNode(IGridNode gridNode, IGridHost machine) {
        updateList = true;
        if (providers.remove(machine)) updatePatterns = true;
    }

    /** A provider's patterns changed: they are asked for again at the next look-up. */
    @MENetworkEventSubscribe
    public void updatePatterns(MENetworkCraftingPatternChange event) {
        updatePatterns = true;
    }

    @Override
    public void onUpdateTick() {
        if (updateList) updateCPUClusters();
        jobs.removeIf(Job::run);
    }

    /** AE2's crafting CPU blocks are not in this stand-in, so the grid itself has none. */
    private void updateCPUClusters() {
        updateList = false;
        craftingCPUClusters.clear();
    }

    /**
     * A later link with the same id simply replaces the earlier one here, while AE2 skips
     * standalone links and ties a requester's link and a CPU's link of one id through a shared
     * nexus.
     */
    public void addLink(CraftingLink link) {
        links.put(link.getCraftingID(), link);
    }

    private Map<ICraftingPatternDetails, List<ICraftingMedium>> patterns() {
        if (updatePatterns) {
            updatePatterns = false;
            patterns.clear();
            for (ICraftingProvider provider : providers) {
                provider.provideCrafting((medium, details) -> patterns.computeIfAbsent(details, k -> new ArrayList<>()).add(medium));
            }
        }
        return patterns;
    }

    @Override
    public ImmutableCollection<ICraftingPatternDetails> getCraftingFor(IAEStack<?> whatToCraft) {
        List<ICraftingPatternDetails> out = new ArrayList<>();
        for (ICraftingPatternDetails pattern : patterns().keySet()) if (outputPerCraft(pattern, whatToCraft) > 0) out.add(pattern);
        out.sort(Comparator.comparingInt(p -> -p.getPriority()));
        return ImmutableList.copyOf(out);
    }

    private static long outputPerCraft(ICraftingPatternDetails pattern, IAEStack<?> what) {
        for (IAEStack<?> out : pattern.getCondensedAEOutputs()) if (out != null && out.isSameType(what)) return out.getStackSize();
        return 0;
    }

    /** Planned at once: the first pattern that gives the stack, crafted as often as the amount needs. */
    @Override
    public Future<ICraftingJob> beginCraftingJob(World world, IGrid grid, BaseActionSource actionSrc, IAEStack<?> craftWhat) {
        ImmutableCollection<ICraftingPatternDetails> found = getCraftingFor(craftWhat);
        // AE2 works the job out on a worker thread and plans sub-crafts for missing inputs through
        // further patterns; here the future is already complete and the inputs can only come from
        // storage.
        return Futures.immediateFuture(new Job(found.isEmpty() ? null : found.iterator().next(), craftWhat.copy()));
    }

    /**
     * AE2 hands a job to a free crafting CPU with room enough and returns null when there is none;
     * here the cache runs the job itself, without any CPU.
     */
    @Override
    public ICraftingLink submitJob(ICraftingJob job, ICraftingRequester requestingMachine, BaseActionSource src) {
        if (!(job instanceof Job j) || j.isSimulation() || jobs.contains(j)) return null;
        j.link = new CraftingLink(requestingMachine, UUID.randomUUID().toString());
        j.src = src;
        addLink(j.link);
        jobs.add(j);
        return j.link;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private IMEInventory monitor(IAEStack<?> stack) {
        return ((IStorageGrid) grid.getCache(IStorageGrid.class)).getMEMonitor(stack.getStackType());
    }

    /** A job: the pattern pushed craft by craft to a provider that offers it and is free, its inputs taken from storage. */
    private final class Job implements ICraftingJob {
        private final ICraftingPatternDetails pattern;
        private long crafts;
        private CraftingLink link;
        private BaseActionSource src;

        Job(ICraftingPatternDetails pattern, IAEStack<?> output) {
            this.pattern = pattern;
            long per = pattern == null ? 0 : outputPerCraft(pattern, output);
            this.crafts = per <= 0 ? 0 : (output.getStackSize() + per - 1) / per;
        }

        /** True when the job can't run: no pattern makes the stack or the grid lacks its inputs. */
        boolean isSimulation() {
            return crafts <= 0 || !available(crafts, Actionable.SIMULATE);
        }

        /** Whether storage holds the inputs of the given number of crafts (taken when modulated). */
        @SuppressWarnings({"rawtypes", "unchecked"})
        private boolean available(long times, Actionable mode) {
            for (IAEStack in : pattern.getCondensedAEInputs()) {
                if (in == null) continue;
                IAEStack got = (IAEStack) monitor(in).extractItems(in.copy().setStackSize(in.getStackSize() * times), Actionable.SIMULATE, src);
                if (got == null || got.getStackSize() < in.getStackSize() * times) return false;
            }
            if (mode == Actionable.MODULATE) {
                for (IAEStack in : pattern.getCondensedAEInputs()) {
                    if (in != null) monitor(in).extractItems(in.copy().setStackSize(in.getStackSize() * times), Actionable.MODULATE, src);
                }
            }
            return true;
        }

        /** Pushes as many crafts as a free provider takes; true once the job is over (done or cancelled). */
        @SuppressWarnings({"rawtypes", "unchecked"})
        private boolean run() {
            if (link.isCanceled()) return true;
            while (crafts > 0) {
                ICraftingMedium medium = null;
                for (ICraftingMedium m : patterns().getOrDefault(pattern, List.of())) {
                    if (!m.isBusy()) {
                        medium = m;
                        break;
                    }
                }
                if (medium == null || !available(1, Actionable.MODULATE)) return false;
                IAEStack<?>[] inputs = pattern.getCondensedAEInputs();
                InventoryCrafting table = new InventoryCrafting(new Container() {
                    @Override
                    public boolean func_75145_c(EntityPlayer player) {
                        return false;
                    }
                }, Math.max(1, inputs.length), 1);
                for (int i = 0; i < inputs.length; i++) table.func_70299_a(i, AEStackInteractionRegistry.createDisplayStack(inputs[i]));
                if (!medium.pushPattern(pattern, table)) {
                    for (IAEStack in : inputs) if (in != null) monitor(in).injectItems(in.copy(), Actionable.MODULATE, src);
                    return false;
                }
                crafts--;
            }
            link.markDone();
            return true;
        }
    }
}
