/*
 * Defines a model-rendered machine that spans two stacked positions: metadata 0 gets a
 * TileIsotopeCollector and every other metadata gets a TileIsotopeCollectorNozzle. Position and
 * collision queries both go through one private box routine. It stretches the box downward for
 * metadata 11 and upward otherwise, so the shape covers both cells from either one. Placement
 * needs both cells to be replaceable, and metadata 11 yields no drop. Client registration binds
 * the special renderer only to the primary tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.client.render.TileIsotopeCollectorRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IItemBlockScale;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileIsotopeCollectorNozzle;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockIsotopeCollector extends BaseBlockMachineModel implements IMetaHasClientRegister, IItemBlockScale {
    public BlockIsotopeCollector() {
        super("block_isotope_collector");
        this.func_149711_c(3.0F);
        // Both tile classes are registered on this one block because getBlockEntity picks between
        // them by metadata.
        addTile(TileIsotopeCollector.class, "TileIsotopeCollector");
        addTile(TileIsotopeCollectorNozzle.class, "TileIsotopeCollectorNozzle");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        // Default box runs from 0 to 2 on the vertical axis, the same as the non-11 case in
        // setBlockBounds below.
        func_149676_a(0f, 0f, 0f, 1f, 2f, 1f);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Only 0 selects the primary. Any other value, 11 included, yields a nozzle.
        if (meta == 0) {
            return new TileIsotopeCollector();
        }
        return new TileIsotopeCollectorNozzle();
    }

    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack itemStack) {
        super.func_149689_a(world, posX, posY, posZ, placer, itemStack);
    }

    @Override
    public void func_149681_a (World world, int x, int y, int z, int meta, EntityPlayer player) {
        // The cleanup is skipped when field_72995_K is true, but the super call at the end runs
        // either way.
        if (!world.field_72995_K) {
            TileEntity tile = world.func_147438_o(x, y, z);
            TileEntity primary = world.func_147438_o(x, y - 1, z);
            // Breaking the nozzle also removes the primary block below it
            if (tile instanceof TileIsotopeCollectorNozzle) {
                TileIsotopeCollectorNozzle nozzle = (TileIsotopeCollectorNozzle) tile;
                // Compared by identity, so a nozzle whose recorded primary is not the tile
                // directly below leaves that block untouched.
                if (nozzle.getPrimaryTile() == primary) {
                    // The lower block's drops are spawned only when field_75098_d is false. Its
                    // removal on the next step happens in both cases.
                    if (!player.field_71075_bZ.field_75098_d) {
                        // The lower block's metadata is read here, before the removal below clears
                        // it.
                        func_149697_b(world, x, y - 1, z, world.func_72805_g(x, y - 1, z), 0);
                    }
                    world.func_147468_f(x, y - 1, z);
                }
            }
        }
        super.func_149681_a(world, x, y, z, meta, player);
    }

    /**
     * Fortune and position are ignored, and a new list is built on each call.
     */
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> ret = new ArrayList<>();
        // Example: metadata 0 returns one stack of metadata 0, while metadata 11 returns an empty
        // list.
        if (metadata != 11) {
            ret.add(new ItemStack(this, 1, 0));
        }
        return ret;
    }

    @Override
    public boolean func_149742_c(World world, int posX, int posY, int posZ) {
        // Checks the target cell (i = 0) and the one above it (i = 1). Any non-replaceable block
        // rejects placement before the parent check runs.
        for (int i = 0; i < 2; i++) {
            if(!world.func_147439_a(posX, posY+i, posZ).isReplaceable(world, posX, posY+i, posZ)) {
                return false;
            }
        }
        return super.func_149742_c(world, posX, posY, posZ);
    }

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        // The box is held on this single block object and shared by every position. It is set from
        // this position's metadata before each parent call.
        Block block = world.func_147439_a(x, y, z);
        int meta = world.func_72805_g(x, y, z);
        setBlockBounds(block, meta);
        super.func_149719_a(world, x, y, z);
    }

    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB axisalignedbb, List list, Entity entity) {
        // Applies the same reset before the parent builds collision boxes, so entities meet the
        // two-high shape from either cell.
        Block block = world.func_147439_a(x, y, z);
        int meta = world.func_72805_g(x, y, z);
        setBlockBounds(block, meta);
        super.func_149743_a(world, x, y, z, axisalignedbb, list, entity);
    }

    private void setBlockBounds(Block block, int meta) {
        // Leaves the box unchanged if the block found is not this class. Metadata 11 gets -1 to 1
        // vertically, reaching into the cell below, and other values get 0 to 2.
        if (block instanceof BlockIsotopeCollector) {
            if (meta == 11) {
                func_149676_a(0f, -1f, 0f, 1f, 1f, 1f);
            } else {
                func_149676_a(0f, 0f, 0f, 1f, 2f, 1f);
            }
        }
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_ISOTOPE_COLLECTOR);
        // Only the primary tile class gets this renderer, so nozzle tiles are not drawn by it.
        ClientRegistry.bindTileEntitySpecialRenderer(TileIsotopeCollector.class, new TileIsotopeCollectorRenderer());
    }

    @Override
    protected String getTextureName(int tier) {
        // The empty name is returned because the look comes from the model set in clientRegister.
        return "";
    }

    @Override
    public float getScale() {
        // Supplied through IItemBlockScale.
        return 0.6f;
    }
}
