// Stand-in for AE2's TickRates: min/max tick rates of AE devices.
package appeng.core.settings;

public enum TickRates {
    StorageBus(5, 60), IOPort(1, 5);

    private final int min;
    private final int max;

    TickRates(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
