/*
 * Defines the extreme multi-assembler multiblock, which has two tile types. Meta 0 gets the
 * controller tile, and any other meta gets a nozzle tile. A right-click on the server side with an
 * Engineer's Key in hand is not handled here. Every other click goes to the base multiblock. On
 * the client, clientRegister gives the block a shared model and binds a special renderer to the
 * controller tile only. getScale shrinks that model to about a third.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.avaritia;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.client.render.TileAE2ExtremeMultiAssemblerRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.extreme_multi.TileAE2AvaritiaExtremeMultiAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.extreme_multi.TileAE2AvaritiaExtremeMultiAssemblerNozzle;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockExtremeMultiAssemblerMultiblock extends MetaBaseMultiBlock
{
    public BlockExtremeMultiAssemblerMultiblock()
    {
        super("block_avaritia_extreme_multi_assembler");

        // Both tile classes are added so gameTileEntitiesRegister registers each one.
        addTile(TileAE2AvaritiaExtremeMultiAssembler.class, "TileAE2AvaritiaExtremeMultiAssembler");
        addTile(TileAE2AvaritiaExtremeMultiAssemblerNozzle.class, "TileAE2AvaritiaExtremeMultiAssemblerNozzle");
        func_149647_a(ModuleApplied.AE2);
    }

    @Override
    public boolean func_149727_a(
            World world,
            int posX, int posY, int posZ,
            EntityPlayer player,
            int side, float hitX, float hitY, float hitZ
    )
    {
        // The key check runs only off the client, so client clicks always reach the base handling.
        if (!world.field_72995_K)
        {
            // Both the null check and the instanceof check are needed: an empty hand or any other
            // item falls through to the base activation.
            if (player.func_71045_bC() != null && player.func_71045_bC().field_151002_e instanceof EngineersKey)
                return false;
        }

        return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
    }

    @Override
    public TileEntity getBlockEntity(int meta)
    {
        // For example, meta 0 makes the controller, while meta 1 or 5 makes a nozzle.
        if (meta == 0)
            return new TileAE2AvaritiaExtremeMultiAssembler();

        return new TileAE2AvaritiaExtremeMultiAssemblerNozzle();
    }

    @Override
    public void clientRegister()
    {
        // The model comes from a shared static field in ClientProxy, not from one built for this
        // block.
        setModel(ClientProxy.MODEL_EXTREME_MULTI_ASSEMBLER);
        ClientRegistry.bindTileEntitySpecialRenderer(
                TileAE2AvaritiaExtremeMultiAssembler.class, new TileAE2ExtremeMultiAssemblerRenderer()
        );
    }

    @Override
    public float getScale()
    {
        // A scale of 0.33 draws the model at about a third of its full size.
        return 0.33f;
    }
}
