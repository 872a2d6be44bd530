// Stand-in for AE2's FullnessMode: when an IO port moves a cell on.
package appeng.api.config;

public enum FullnessMode {
    EMPTY, HALF, FULL
}
