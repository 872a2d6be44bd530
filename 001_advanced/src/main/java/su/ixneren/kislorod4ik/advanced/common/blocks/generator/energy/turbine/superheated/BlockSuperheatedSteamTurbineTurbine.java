/*
 * Superheated turbine block that pairs the superheated main tile with its nozzle tile through the
 * shared turbine base. On the client it sets the superheated model and binds a superheated
 * renderer to the main tile class. It does not override the scale, so it keeps the base value of
 * 0.33F.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.superheated;

import cpw.mods.fml.client.registry.ClientRegistry;

import su.ixneren.kislorod4ik.advanced.client.render.turbine.TileSuperheatedTurbineRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.BlockBaseTurbineMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.superheated.TileSuperheatedSteamTurbineNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated.TileSuperheatedSteamTurbine;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockSuperheatedSteamTurbineTurbine extends BlockBaseTurbineMultiblock<TileSuperheatedSteamTurbine> {

    public BlockSuperheatedSteamTurbineTurbine() {
        // Passing "superheated" yields the registry name block_superheated_steam_turbine.
        super("superheated", TileSuperheatedSteamTurbine.class, TileSuperheatedSteamTurbineNozzle.class);
    }

    @Override
    public void clientRegister() {
        this.setModel(ClientProxy.MODEL_SUPERHEATED);
        ClientRegistry.bindTileEntitySpecialRenderer(mainTileClass, new TileSuperheatedTurbineRenderer<>(mainTileClass));
    }
}
