// Stand-in for EnderIO's ModObject: names of EnderIO's machines.
package crazypants.enderio;

public enum ModObject {
    blockAlloySmelter, blockSliceAndSplice;

    public final String unlocalisedName;

    ModObject() {
        this.unlocalisedName = name();
    }
}
