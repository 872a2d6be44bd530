/*
 * Common molecular transformer screen. It only supplies the common background texture and inherits
 * all layout and info lines from GuiMT.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.mts;

import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileMolecularTransformer;

public class GuiMTCommon extends GuiMT<TileMolecularTransformer> {
    public GuiMTCommon(ContainerMT<TileMolecularTransformer> containerBaseMT) {
        super(containerBaseMT, BG_COMMON);
    }
}
