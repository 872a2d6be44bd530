/*
 * Farm variant of the molecular transformer screen; it only passes the container and the inherited
 * BG_FARM texture to GuiMT.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.mts;

import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileMolecularFarm;

public class GuiMTFarm extends GuiMT<TileMolecularFarm> {
    public GuiMTFarm(ContainerMT<TileMolecularFarm> containerBaseMT) {
        super(containerBaseMT, BG_FARM);
    }
}
