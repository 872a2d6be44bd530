package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import java.util.List;

/**
 * Energy figures shown in the energy tooltip; -1 means "not applicable" and hides the line.
 */
public interface ITileEnergyInfo {

    /**
     * Each figure defaults to -1, which hides its line; a tile overrides only the figures it has.
     */
    default double getEnergy() {
        return -1;
    }

    default double getMaxEnergy() {
        return -1;
    }

    default double getInputEnergy() {
        return -1;
    }

    default double getEnergyPerOperation() {
        return -1;
    }

    default double getEnergyConsume() {
        return -1;
    }

    default double getEnergyRealConsume() {
        return -1;
    }

    default double getOutputEnergy() {
        return -1;
    }

    default double getGeneratingEnergy() {
        return -1;
    }

    /**
     * Energy is finite unless a tile overrides this.
     */
    default boolean isInfEnergy() {
        return false;
    }

    /**
     * The energy helper is drawn unless a tile turns it off.
     */
    default boolean isNeedRenderEnergyHelper() {
        return true;
    }

    /**
     * Lets the tile edit the tooltip lines in place.
     */
    default void handleEnergyInfoTooltip(List<String> list) {}
}
