// Stand-in for AE2's AECableType: how a cable joins a block.
package appeng.api.util;

public enum AECableType {
    NONE, GLASS, COVERED, SMART, DENSE
}
