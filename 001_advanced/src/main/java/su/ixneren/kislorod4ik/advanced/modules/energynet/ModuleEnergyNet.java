/*
 * Sets up the energy network content and its GUI: preInit loads the distributor and amplifier
 * Gecko models and NetEnergyConfig, then builds the visualizer item and both blocks. init
 * registers the visualizer and HUD event handlers. As a GUI handler it answers only on the client,
 * building GuiEnergyNet over a fresh ContainerEnergyNet for GUI id 2.
 */
package su.ixneren.kislorod4ik.advanced.modules.energynet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.client.events.EnergyNetworkHudHandler;
import su.ixneren.kislorod4ik.advanced.client.events.VisualizerEnergyHandler;
import su.ixneren.kislorod4ik.advanced.client.gui.energynet.GuiEnergyNet;
import su.ixneren.kislorod4ik.advanced.client.utils.GeckoModelUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.energynet.BlockEnergyAmplifier;
import su.ixneren.kislorod4ik.advanced.common.blocks.energynet.BlockEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.common.containers.energynet.ContainerEnergyNet;
import su.ixneren.kislorod4ik.advanced.common.items.netenergy.ItemVisualizerEnergy;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModuleGuiHandler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NetEnergyConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.models.GeoModelResource;
import su.ixneren.lib.utils.RegistryUtils;

public class ModuleEnergyNet implements IModule, IModuleGuiHandler {

    /**
     * The only id getClientGuiElement answers; any other id gets null.
     */
    public static final int GUI_ID_FOR_NET_ENERGY_GUI = 2;

    public static GeoModelResource MODEL_ENERGY_DISTRIBUTOR;
    public static GeoModelResource MODEL_ENERGY_AMPLIFIER;
    public static ItemVisualizerEnergy visualizerEnergy;
    public static BlockEnergyDistributor energyDistributor;
    public static BlockEnergyAmplifier energyAmplifier;

    @Override
    public void preInit() {
        MODEL_ENERGY_DISTRIBUTOR = GeckoModelUtils.of("energyDistributor", false);
        MODEL_ENERGY_AMPLIFIER = GeckoModelUtils.of("energyAmplifier", false);

        // Loaded after the models and before the item and blocks are constructed.
        MetaConfigUtils.loadStaticMapConfig(NetEnergyConfig.class);

        visualizerEnergy = new ItemVisualizerEnergy();
        energyDistributor = new BlockEnergyDistributor();
        energyAmplifier = new BlockEnergyAmplifier();
    }

    @Override
    public void init() {
        // Handlers are registered in init, after preInit has built visualizerEnergy and the
        // blocks.
        RegistryUtils.registerEventHandler(new VisualizerEnergyHandler());
        RegistryUtils.registerEventHandler(new EnergyNetworkHudHandler());
    }

    @Override
    public void postInit() {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Returns null for every id, so the server opens no container; ContainerEnergyNet exists
        // only on the client side.
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // For id 2 the player gets a GuiEnergyNet; for id 1 or 3 the call returns null. World and
        // coordinates are not used.
        if (id != GUI_ID_FOR_NET_ENERGY_GUI) return null;

        return new GuiEnergyNet(new ContainerEnergyNet<>(player));
    }

}
