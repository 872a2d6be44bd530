/*
 * Superheated Adv turbine block that pairs the Adv main tile with the Adv nozzle tile through the
 * shared turbine base. On the client it uses the superheated model and a superheated renderer for
 * the Adv main tile. It keeps the base scale of 0.33F.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.superheated;

import cpw.mods.fml.client.registry.ClientRegistry;

import su.ixneren.kislorod4ik.advanced.client.render.turbine.TileSuperheatedTurbineRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.BlockBaseTurbineMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.superheated.TileSuperheatedSteamTurbineAdvNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated.TileSuperheatedSteamTurbineAdv;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockSuperheatedSteamTurbineTurbineAdv extends BlockBaseTurbineMultiblock<TileSuperheatedSteamTurbineAdv> {

    public BlockSuperheatedSteamTurbineTurbineAdv() {
        // Passing "superheated_adv" yields the registry name block_superheated_adv_steam_turbine.
        super("superheated_adv", TileSuperheatedSteamTurbineAdv.class, TileSuperheatedSteamTurbineAdvNozzle.class);
    }

    @Override
    public void clientRegister() {
        this.setModel(ClientProxy.MODEL_SUPERHEATED);
        ClientRegistry.bindTileEntitySpecialRenderer(mainTileClass, new TileSuperheatedTurbineRenderer<>(mainTileClass));
    }
}
