package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

/**
 * Energy and progress bars a screen draws; by default neither bar is shown.
 */
public interface ITileHasBars {

    /**
     * Both bars default to hidden and both gauges to 0, so enabling a bar alone draws it empty.
     */
    default boolean needRenderEnergyBar() {
        return false;
    }

    /**
     * Energy scaled into 0..i.
     */
    default int gaugeEnergyScaled(int i) {
        return 0;
    }

    default boolean needRenderProgressBar() {
        return false;
    }

    /**
     * Progress scaled into 0..i.
     */
    default int gaugeProgressScaled(int i) {
        return 0;
    }
}
