/*
 * The client GUI for the energy distributor tile. Its background texture path and size come from
 * the "GUI" section of NetEnergyConfig, resolved under the "metaadvanced" namespace.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.containers.energynet.ContainerEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NetEnergyConfig;

public class GuiEnergyDistributor
        extends GuiBase<TileEnergyDistributor, ContainerEnergyDistributor> {

    private static final ResourceLocation BG =
            new ResourceLocation("metaadvanced", NetEnergyConfig.GUI.textureTileGui);

    public GuiEnergyDistributor(ContainerEnergyDistributor container) {
        super(container, BG);
        // Switches off the base class's energy helper rendering for this screen.
        disabledRenderEnergyHelper = true;
    }

    @Override
    protected void initSettings() {
        setBackground(NetEnergyConfig.GUI.guiTileSize);
    }
}
