/*
 * Superheated Ult turbine block that pairs the Ult main tile with the Ult nozzle tile through the
 * shared turbine base. On the client it uses the superheated model and a superheated renderer for
 * the Ult main tile. It keeps the base scale of 0.33F.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.superheated;

import cpw.mods.fml.client.registry.ClientRegistry;

import su.ixneren.kislorod4ik.advanced.client.render.turbine.TileSuperheatedTurbineRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.BlockBaseTurbineMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.superheated.TileSuperheatedSteamTurbineUltNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated.TileSuperheatedSteamTurbineUlt;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockSuperheatedSteamTurbineTurbineUlt extends BlockBaseTurbineMultiblock<TileSuperheatedSteamTurbineUlt> {

    public BlockSuperheatedSteamTurbineTurbineUlt() {
        // Passing "superheated_ult" yields the registry name block_superheated_ult_steam_turbine.
        super("superheated_ult", TileSuperheatedSteamTurbineUlt.class, TileSuperheatedSteamTurbineUltNozzle.class);
    }

    @Override
    public void clientRegister() {
        this.setModel(ClientProxy.MODEL_SUPERHEATED);
        ClientRegistry.bindTileEntitySpecialRenderer(mainTileClass, new TileSuperheatedTurbineRenderer<>(mainTileClass));
    }
}
