// Stand-in for AE2's TickingRequest: a device's tick rate range and whether it starts asleep.
package appeng.api.networking.ticking;

public class TickingRequest {
    public final int minTickRate;
    public final int maxTickRate;
    public final boolean isSleeping;
    public final boolean canBeAlerted;

    public TickingRequest(int minTickRate, int maxTickRate, boolean isSleeping, boolean canBeAlerted) {
        this.minTickRate = minTickRate;
        this.maxTickRate = maxTickRate;
        this.isSleeping = isSleeping;
        this.canBeAlerted = canBeAlerted;
    }
}
