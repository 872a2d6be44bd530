/*
 * Immutable pair of flags saying whether EU, RF or both are shown on the energy network HUD. The
 * HUD counts as visible when either flag is set, and disabled() always returns one shared instance
 * with both flags off.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

public final class EnergyNetworkHudTracking {

    private static final EnergyNetworkHudTracking DISABLED = new EnergyNetworkHudTracking(false, false);

    private final boolean showEU;
    private final boolean showRF;

    public EnergyNetworkHudTracking(boolean showEU, boolean showRF) {
        this.showEU = showEU;
        this.showRF = showRF;
    }

    public static EnergyNetworkHudTracking disabled() {
        return DISABLED;
    }

    public boolean isShowEU() {
        return showEU;
    }

    public boolean isShowRF() {
        return showRF;
    }

    public boolean isVisible() {
        return showEU || showRF;
    }
}
