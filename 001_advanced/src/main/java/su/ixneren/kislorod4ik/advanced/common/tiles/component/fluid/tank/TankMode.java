/*
 * Tank access modes: DEFAULT allows both directions, INPUT only fill, OUTPUT only drain, INTERNAL
 * neither.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank;

public enum TankMode {
    DEFAULT,
    OUTPUT,
    INPUT,
    INTERNAL; // для внутренней логики, в основном, лол

    /**
     * INTERNAL and OUTPUT fall through to false.
     */
    public boolean canFillExternally() {
        return this == DEFAULT || this == INPUT;
    }

    public boolean canDrainExternally() {
        return this == DEFAULT || this == OUTPUT;
    }
}
