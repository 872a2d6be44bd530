/*
 * Supercritical Ult turbine block that pairs the Ult main tile with the Ult nozzle tile through
 * the shared turbine base. On the client it uses the supercritical model and a supercritical
 * renderer bound to the Ult main tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.supercritical;

import cpw.mods.fml.client.registry.ClientRegistry;

import su.ixneren.kislorod4ik.advanced.client.render.turbine.TileSupercriticalTurbineRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.BlockBaseTurbineMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.supercritical.TileSupercriticalSteamTurbineUltNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbineUlt;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockSupercriticalSteamTurbineUlt extends BlockBaseTurbineMultiblock<TileSupercriticalSteamTurbineUlt> {

    public BlockSupercriticalSteamTurbineUlt() {
        // Passing "supercritical_ult" yields the registry name
        // block_supercritical_ult_steam_turbine.
        super("supercritical_ult", TileSupercriticalSteamTurbineUlt.class, TileSupercriticalSteamTurbineUltNozzle.class);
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
