// Stand-in for IC2's InternalName: names of IC2's blocks, items and fluids.
package ic2.core.init;

public enum InternalName {
    fluidUuMatter, fluidCoolant, fluidHotCoolant
}
