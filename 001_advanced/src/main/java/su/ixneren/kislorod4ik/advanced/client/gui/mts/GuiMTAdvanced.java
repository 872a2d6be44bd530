/*
 * Advanced molecular transformer screen. It only passes the advanced background texture; all
 * tier-based layout comes from GuiMT.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.mts;

import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileAdvancedMolecularTransformer;

public class GuiMTAdvanced extends GuiMT<TileAdvancedMolecularTransformer> {

    public GuiMTAdvanced(ContainerMT<TileAdvancedMolecularTransformer> containerBaseMT) {
        super(containerBaseMT, BG_ADVANCED);
    }
}
