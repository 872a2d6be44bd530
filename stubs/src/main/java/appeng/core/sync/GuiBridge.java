// Stand-in for AE2's GuiBridge: AE2's GUI ids.
package appeng.core.sync;

public enum GuiBridge {
    GUI_ME
}
