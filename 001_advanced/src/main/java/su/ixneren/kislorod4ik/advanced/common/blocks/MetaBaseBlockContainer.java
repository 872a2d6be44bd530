/*
 * Base for blocks that own a tile entity chosen by metadata. Construction sets hardness 3 and the
 * unlocalized name, then adds the block to MetaBlockRegister.BASE_BLOCKS, which later drives game
 * registration. Subclasses supply getBlockEntity, and the container hook passes each placement's
 * metadata to it. A right-click on the server opens GUI 1, and dropItem scatters contents in
 * pieces no larger than the item's stack limit.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks;

import ic2.core.util.StackUtil;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaBaseBlock;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaBlockHasTileEntities;
import su.ixneren.lib.api.models.GeoModelResource;

public abstract class MetaBaseBlockContainer extends BlockContainer implements IMetaBaseBlock, IMetaBlockHasTileEntities {

    protected final String name;

    @Getter
    public Map<String, Class<? extends TileEntity>> tileEntityMap = new HashMap<>();

    @Getter
    @Setter
    public Class<? extends ItemBlock> itemBlockClass;

    @Getter
    @Setter
    private GeoModelResource model;

    /**
     * Because the block joins BASE_BLOCKS here, each subclass is picked up by
     * MetaBlockRegister.register without its own call, but only if it is constructed before that
     * method walks the list.
     */
    public MetaBaseBlockContainer(Material material, String name) {
        super(material);

        this.func_149711_c(3);
        this.name = name;
        this.func_149663_c(name);

        MetaBlockRegister.BASE_BLOCKS.add(this);
    }

    @Override
    public String getBlockRegistryName() {
        return this.name;
    }

    public abstract TileEntity getBlockEntity(int meta);

    /**
     * The world calls this hook with the placed metadata, and it delegates so that the choice of
     * tile for each variant lives only in getBlockEntity.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return getBlockEntity(meta);
    }

    /**
     * Sneaking returns false, so the click falls through to normal item use. The client returns
     * true without acting, so only the server opens GUI 1, and only when a tile exists. The click
     * counts as handled either way.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()) {
            return false;
        } else if (world.field_72995_K) {
            return true;
        } else {
            TileEntity tileentity = world.func_147438_o(x, y, z);
            if (tileentity != null) {
                player.openGui(MetaAdvanced.instance, 1, world, x, y, z);
            }
            return true;
        }
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        // Putting the block's metadata on the stack makes a pick return the variant that was
        // clicked rather than variant 0.
        return new ItemStack(this, 1, world.func_72805_g(x, y, z));
    }

    /**
     * Each axis gets an offset between 0.1 and 0.9 so the item starts inside the block. It also
     * gets a Gaussian speed scaled by 0.05, with 0.2 added upward so the item pops out.
     */
    private static void spawnItemInWorld(TileEntity tile, World world, ItemStack stack) {
        float rx = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
        float ry = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
        float rz = world.field_73012_v.nextFloat() * 0.8F + 0.1F;

        EntityItem entity = new EntityItem(world, (double) ((float) tile.field_145851_c + rx), (double) ((float) tile.field_145848_d + ry), (double) ((float) tile.field_145849_e + rz), stack);

        float factor = 0.05F;
        entity.field_70159_w = world.field_73012_v.nextGaussian() * (double) factor;
        entity.field_70181_x = world.field_73012_v.nextGaussian() * (double) factor + 0.20000000298023224;
        entity.field_70179_y = world.field_73012_v.nextGaussian() * (double) factor;
        world.func_72838_d(entity);
    }

    /**
     * Splits the stack into pieces within the stack limit. For example, 150 items with a limit of
     * 64 spawn as 64, 64 and 22. The passed stack is drained to size 0.
     */
    protected void dropItem(TileEntity tileentity, World world, ItemStack stack) {
        if (stack == null || stack.field_151002_e == null) {
            return;
        }

        int stackLimit = stack.field_151002_e.getItemStackLimit(stack);

        while (stack.field_77994_a > 0) {
            ItemStack newStack = StackUtil.copyWithSize(stack, Math.min(stack.field_77994_a, stackLimit));
            stack.field_77994_a -= newStack.field_77994_a;
            spawnItemInWorld(tileentity, world, newStack);
        }
    }

}
