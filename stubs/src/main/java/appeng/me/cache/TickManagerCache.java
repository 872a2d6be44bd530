// Stand-in for AE2's TickManagerCache: ticks the grid's IGridTickable hosts at the rate each asks for, and follows their answers (IDLE, SLEEP, ...), wake and sleep.
package appeng.me.cache;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.ITickManager;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TickManagerCache implements ITickManager {
    private static final class Ticking {
        final IGridTickable host;
        final TickingRequest request;
        int rate;
        boolean sleeping;
        long lastTick;

        Ticking(IGridTickable host, TickingRequest request, long now) {
            this.host = host;
            this.request = request;
            this.rate = request.minTickRate;
            this.sleeping = request.isSleeping;
            this.lastTick = now;
        }
    }

    private final Map<IGridNode, Ticking> devices = new LinkedHashMap<>();
    private long currentTick;

    @Override
    public void addNode(IGridNode gridNode, IGridHost machine) {
        if (machine instanceof IGridTickable tickable) devices.put(gridNode, new Ticking(tickable, tickable.getTickingRequest(gridNode), currentTick));
    }

    @Override
    public void removeNode(IGridNode gridNode, IGridHost machine) {
        devices.remove(gridNode);
    }

    @Override
    public void onUpdateTick() {
        currentTick++;
        for (Map.Entry<IGridNode, Ticking> e : new ArrayList<>(devices.entrySet())) {
            Ticking t = e.getValue();
            if (t.sleeping || currentTick - t.lastTick < t.rate || devices.get(e.getKey()) != t) continue;
            int since = (int) (currentTick - t.lastTick);
            t.lastTick = currentTick;
            TickRateModulation mod = t.host.tickingRequest(e.getKey(), since);
            switch (mod == null ? TickRateModulation.SAME : mod) {
                case IDLE -> t.rate = t.request.maxTickRate;
                case SLEEP -> t.sleeping = true;
                case SLOWER -> t.rate = Math.min(t.request.maxTickRate, t.rate + 1);
                case FASTER -> t.rate = Math.max(t.request.minTickRate, t.rate - 1);
                case URGENT -> t.rate = t.request.minTickRate;
                default -> {}
            }
        }
    }

    /** The device ticks again, on the next grid tick. */
    @Override
    public boolean wakeDevice(IGridNode node) {
        Ticking t = devices.get(node);
        if (t == null) return false;
        t.sleeping = false;
        t.lastTick = currentTick - t.rate;
        return true;
    }

    @Override
    public boolean sleepDevice(IGridNode node) {
        Ticking t = devices.get(node);
        if (t == null) return false;
        t.sleeping = true;
        return true;
    }
}
