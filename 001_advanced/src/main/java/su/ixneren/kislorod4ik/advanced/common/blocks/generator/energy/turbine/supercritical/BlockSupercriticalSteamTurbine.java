/*
 * Supercritical turbine block that pairs the supercritical main tile with its nozzle tile through
 * the shared turbine base. On the client it attaches the supercritical model and binds a
 * supercritical renderer to the main tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.supercritical;

import cpw.mods.fml.client.registry.ClientRegistry;

import su.ixneren.kislorod4ik.advanced.client.render.turbine.TileSupercriticalTurbineRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.BlockBaseTurbineMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.supercritical.TileSupercriticalSteamTurbineNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbine;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockSupercriticalSteamTurbine extends BlockBaseTurbineMultiblock<TileSupercriticalSteamTurbine> {

    public BlockSupercriticalSteamTurbine() {
        // Passing "supercritical" yields the registry name block_supercritical_steam_turbine.
        super("supercritical", TileSupercriticalSteamTurbine.class, TileSupercriticalSteamTurbineNozzle.class);
    }

    @Override
    public void clientRegister() {
        this.setModel(ClientProxy.MODEL_SUPERCRITICAL);
        ClientRegistry.bindTileEntitySpecialRenderer(mainTileClass, new TileSupercriticalTurbineRenderer<>(mainTileClass));
    }

    @Override
    public float getScale() {
        return 0.24F;
    }
}
