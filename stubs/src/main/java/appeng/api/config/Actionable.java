// Stand-in for AE2's Actionable: do it (MODULATE) or only check (SIMULATE).
package appeng.api.config;

public enum Actionable {
    MODULATE, SIMULATE
}
