/*
 * Complex molecular transformer screen. It only supplies the complex background texture; layout
 * and info lines come from GuiMT by tier.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.mts;

import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileComplexMolecularTransformer;

public class GuiMTComplex extends GuiMT<TileComplexMolecularTransformer> {
    public GuiMTComplex(ContainerMT<TileComplexMolecularTransformer> containerBaseMT) {
        super(containerBaseMT, BG_COMPLEX);
    }

}
