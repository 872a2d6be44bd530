// Stand-in for AE2's Grid: the nodes of touching hosts with their caches (storage, essentia, ticking, crafting), ticked each server tick of its world; events reach caches and hosts.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridCache;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.events.MENetworkEvent;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.api.networking.events.MENetworkPowerStatusChange;
import appeng.me.cache.CraftingGridCache;
import appeng.me.cache.GridStorageCache;
import appeng.me.cache.TickManagerCache;
import appeng.me.helpers.IGridProxyable;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.World;
import thaumicenergistics.common.grid.GridEssentiaCache;

public class Grid implements IGrid {
    private static final Set<Grid> GRIDS = new LinkedHashSet<>();

    static {
        FMLCommonHandler.instance().bus().register(new Object() {
            /** AE2 ticks the grids of a world at the end of that world's server tick. */
            @SubscribeEvent
            public void onWorldTick(TickEvent.WorldTickEvent event) {
                if (event.side != Side.SERVER || event.phase != TickEvent.Phase.END) return;
                for (Grid grid : new ArrayList<>(GRIDS)) {
                    if (grid.world == event.world) FMLCommonHandler.instance().runOn(Side.SERVER, grid::update);
                }
            }
        });
    }

    private final World world;
    private final Set<GridNode> nodes = new LinkedHashSet<>();
    private final List<IGridCache> caches = new ArrayList<>();

    /**
     * This grid gets only four caches, while AE2 builds one of every registered cache type, so
     * getCache for another interface, such as the energy grid, gives null here.
     */
    Grid(World world) {
        this.world = world;
        caches.add(new GridStorageCache(this));
        caches.add(new GridEssentiaCache(this));
        caches.add(new TickManagerCache());
        caches.add(new CraftingGridCache(this));
        GRIDS.add(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C extends IGridCache> C getCache(Class<? extends IGridCache> iface) {
        for (IGridCache cache : caches) if (iface.isInstance(cache)) return (C) cache;
        return null;
    }

    @Override
    public Iterable<IGridNode> getMachines(Class<? extends IGridHost> c) {
        List<IGridNode> out = new ArrayList<>();
        for (GridNode n : nodes) if (n.getMachine().getClass() == c) out.add(n);
        return out;
    }

    public Set<GridNode> getNodes() {
        return nodes;
    }

    public int size() {
        return nodes.size();
    }

    @Override
    public MENetworkEvent postEvent(MENetworkEvent ev) {
        for (IGridCache cache : new ArrayList<>(caches)) deliver(cache, ev);
        for (GridNode n : new ArrayList<>(nodes)) deliver(n.getMachine(), ev);
        return ev;
    }

    private static void deliver(Object target, MENetworkEvent ev) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(MENetworkEventSubscribe.class) || m.getParameterCount() != 1
                    || !m.getParameterTypes()[0].isInstance(ev)) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(target, ev);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    void update() {
        for (IGridCache cache : new ArrayList<>(caches)) cache.onUpdateTick();
    }

    /** The node joins: the caches learn of it, its host hears that it is powered and that its grid changed. */
    void add(GridNode node) {
        nodes.add(node);
        node.grid = this;
        for (IGridCache cache : caches) cache.addNode(node, node.getMachine());
        deliver(node.getMachine(), new MENetworkPowerStatusChange());
        if (node.getMachine() instanceof IGridProxyable proxyable) proxyable.gridChanged();
    }

    void remove(GridNode node) {
        if (!nodes.remove(node)) return;
        for (IGridCache cache : caches) cache.removeNode(node, node.getMachine());
        node.grid = null;
        if (nodes.isEmpty()) GRIDS.remove(this);
    }

    /** The other grid's nodes move here, and what its own storage held. */
    void absorb(Grid other) {
        for (GridNode n : new ArrayList<>(other.nodes)) {
            other.remove(n);
            add(n);
        }
        for (IGridCache cache : other.caches) {
            if (cache instanceof GridStorageCache storage) storage.moveTo(getCache(GridStorageCache.class));
            if (cache instanceof GridEssentiaCache essentia) essentia.moveTo(getCache(GridEssentiaCache.class));
        }
    }

    /** Nodes that no longer touch the first one's group go to grids of their own (its storage stays here). */
    void split() {
        if (nodes.isEmpty()) return;
        Set<GridNode> group = new LinkedHashSet<>();
        Deque<GridNode> todo = new ArrayDeque<>();
        todo.add(nodes.iterator().next());
        while (!todo.isEmpty()) {
            GridNode n = todo.poll();
            if (!group.add(n)) continue;
            for (GridNode next : n.neighbours()) if (next.grid == this) todo.add(next);
        }
        if (group.size() == nodes.size()) return;
        Grid split = new Grid(world);
        for (GridNode n : new ArrayList<>(nodes)) {
            if (group.contains(n)) continue;
            remove(n);
            split.add(n);
        }
        split.split();
    }
}
