// Stand-in for AE2's AEConfig: the settings the project reads.
package appeng.core;

public final class AEConfig {
    public static AEConfig instance = new AEConfig();

    public boolean limitCraftingCPUSpill = true;
}
