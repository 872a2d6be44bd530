/*
 * Block that owns a TileDireCrafting and carries its 82-slot grid across being broken and placed
 * again. The constructor registers both the tile class and the block under fixed names, and
 * func_149915_a gives each block a new tile. func_149749_a writes the tile into a tag and drops
 * one block stack, attaching the tag only when some slot is filled; func_149689_a reads a placed
 * stack's tag back into the tile at the new position. func_149727_a requests GUI id 1 from
 * MetaTweaker.instance, and the two client-side methods load the three face icons and choose among
 * them.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools.direCrafting;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.metatweaker.MetaTweaker;
import su.ixneren.kislorod4ik.metatweaker.Reference;
import su.ixneren.kislorod4ik.metatweaker.common.tools.TabMetaTweaker;

public class BlockDireCrafting extends BlockContainer {

    /**
     * Static, so every instance of this block shares the icons that func_149651_a assigns and
     * func_149691_a picks from.
     */
    private static IIcon top, sides, bottom;

    public BlockDireCrafting() {
        super(Material.field_151576_e);
        this.func_149711_c(2.0F);
        this.func_149752_b(6.0F);
        this.func_149647_a(TabMetaTweaker.TOOLS);
        // Registration runs in the constructor, so creating the block also registers it and its
        // tile under these two fixed names.
        GameRegistry.registerTileEntity(TileDireCrafting.class, "MetaTileDireCraftingTweaker");
        GameRegistry.registerBlock(this, "MetaBlockDireCraftingTweaker");
    }

    public String func_149739_a() {
        return "meta.direCraftingTweaker";
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileDireCrafting();
    }

    @Override
    public final void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        // The tile is read and saved before super.func_149749_a is called, so its contents are
        // captured while it is still at this position.
        final TileDireCrafting tileLuckChanger = (TileDireCrafting) world.func_147438_o(x, y, z);

        if (tileLuckChanger != null) {
            final ItemStack droppedStack = new ItemStack(block, 1, 0);
            NBTTagCompound tag = new NBTTagCompound();
            tileLuckChanger.func_145841_b(tag);
            // An empty grid drops a plain builder.
            boolean filled = false;
            // The non-null checks over all 82 slots, result slot included, are ORed together, so
            // one item anywhere is enough for the drop to carry the tag.
            for (int i = 0; i < tileLuckChanger.func_70302_i_(); i++) filled |= tileLuckChanger.func_70301_a(i) != null;
            if (filled) droppedStack.func_77982_d(tag);

            // Each axis gets an offset of nextFloat()*0.8+0.1, which falls in [0.1, 0.9). With
            // nextFloat() = 0.5 the item appears at x+0.5, inside the broken block's space.
            world.func_72838_d(new EntityItem(world, x + world.field_73012_v.nextFloat() * 0.8F + 0.1F, y + world.field_73012_v.nextFloat() * 0.8F + 0.1F, z + world.field_73012_v.nextFloat() * 0.8F + 0.1F, droppedStack));
        }

        super.func_149749_a(world, x, y, z, block, metadata);
        world.func_147453_f(x, y, z, block);
    }

    /**
     * The block drops nothing of its own: func_149749_a drops the one builder.
     */
    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    @Override
    public final void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack) {
        final TileDireCrafting tileLuckChanger = (TileDireCrafting) world.func_147438_o(x, y, z);

        if (tileLuckChanger != null) {
            // Only a stack that has a tag changes the tile; a plain stack leaves it as
            // func_149915_a made it.
            if (itemStack.field_77990_d != null) {
                tileLuckChanger.func_145839_a(itemStack.field_77990_d);
                // func_70300_a measures distance from these three fields. They are set after the
                // read so they hold the placement coordinates, not values loaded from the stack's
                // tag.
                tileLuckChanger.field_145851_c = x; tileLuckChanger.field_145848_d = y; tileLuckChanger.field_145849_e = z;
            }
        }
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // When player.func_70093_af() is true, the method returns false without touching the tile
        // or opening anything.
        if (player.func_70093_af())
            return false;

        // When world.field_72995_K is set, the method returns true without calling openGui, so the
        // GUI request is made only while the flag is clear.
        if (world.field_72995_K)
            return true;
        TileEntity tileentity = world.func_147438_o(x, y, z);
        if (tileentity != null) {
            player.openGui(MetaTweaker.instance, 1, world, x, y, z);
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        this.top = iconRegister.func_94245_a(Reference.RESOURCE_PREFIX + "dire_autocrafting_top");
        this.sides = iconRegister.func_94245_a(Reference.RESOURCE_PREFIX + "dire_autocrafting_side");
        this.bottom = iconRegister.func_94245_a(Reference.RESOURCE_PREFIX + "block_crystal_matrix");
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata) {
        // Side 0 gets the bottom icon and side 1 the top; any other side, for example 3, gets the
        // side icon. Metadata is ignored.
        if (side == 0) {
            return this.bottom;
        }
        return side == 1 ? this.top : this.sides;
    }

}
