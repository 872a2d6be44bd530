/*
 * Registers a single block that stands for two multiblock parts: metadata 0 gives the collector
 * controller tile and any other metadata gives a nozzle tile. On the client it binds a model and a
 * special renderer for the controller only.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.avaritia;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.client.render.TileNeutronCollectorRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock.TileNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock.TileNeutronCollectorNozzle;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockNeutronCollectorMultiblock extends MetaBaseMultiBlock {

    public BlockNeutronCollectorMultiblock() {
        super("block_neutron_collector", 1, new String[]{"%s"});
        addTile(TileNeutronCollector.class, "TileNeutronCollector");
        addTile(TileNeutronCollectorNozzle.class, "TileNeutronCollectorNozzle");
        func_149647_a(TabMetaAdvanced.MACHINES);
    }

    /**
     * On the server, a click while holding an EngineersKey returns false at once and skips the
     * parent's activation handling. Every other click, and every client-side click, goes to the
     * superclass.
     */
    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K && player.func_71045_bC() != null && player.func_71045_bC().field_151002_e instanceof EngineersKey) {
            return false;
        }
        return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Only metadata 0 yields the controller. Every other value, including out-of-range ones,
        // yields a nozzle rather than null, even though the constructor registers just one
        // sub-name.
        if (meta == 0) {
            return new TileNeutronCollector();
        }
        return new TileNeutronCollectorNozzle();
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_NEUTRON_COLLECTOR);
        // The special renderer is bound only to the controller tile class, so nozzles get no
        // renderer from this method.
        ClientRegistry.bindTileEntitySpecialRenderer(TileNeutronCollector.class, new TileNeutronCollectorRenderer());
    }

    @Override
    public float getScale() {
        // Overrides the parent's scale value with 0.33.
        return 0.33f;
    }
}
