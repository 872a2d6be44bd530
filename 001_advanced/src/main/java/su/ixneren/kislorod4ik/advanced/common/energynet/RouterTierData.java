/*
 * Immutable value holding a router's coverage type, routing mode and radius, created only through
 * of, that can turn itself into a dotted key template.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

public class RouterTierData {
    public final TypeNetworkCoverage type;
    public final TypeModeRoute mode;
    public final int radius;

    /**
     * Example: EU, CHUNK, 3 gives "%s.eu.chunk.3"; the doubled percent leaves a %s placeholder for
     * a later format call to fill.
     */
    public String buildName() {
        return String.format("%%s.%s.%s.%s", type.toString().toLowerCase(), mode.toString().toLowerCase(), radius);
    }

    private RouterTierData(TypeNetworkCoverage type, TypeModeRoute mode, int radius) {
        this.type = type;
        this.mode = mode;
        this.radius = radius;
    }

    public static RouterTierData of(TypeNetworkCoverage type, TypeModeRoute mode, int radius) {
        return new RouterTierData(type, mode, radius);
    }
}
