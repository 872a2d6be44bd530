/*
 * Block that owns a TileVanillaCrafting and keeps its ten slots with it when it is broken and
 * placed again. Its constructor registers the tile class and the block under fixed names, and
 * func_149915_a gives each block its own new tile. func_149749_a saves the tile into a tag and
 * drops a single block stack, which carries the tag only if some slot holds an item; func_149689_a
 * loads such a tag into the tile where the stack is placed. func_149727_a asks for GUI id 1
 * through MetaTweaker.instance, and the client-side icon methods register three textures and
 * choose one per side.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools.vanillaCrafting;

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

public class BlockVanillaCrafting extends BlockContainer {

    /**
     * Shared across every instance; func_149651_a fills these fields and func_149691_a reads them.
     */
    private static IIcon top, sides, bottom;

    public BlockVanillaCrafting() {
        super(Material.field_151576_e);
        this.func_149711_c(2.0F);
        this.func_149752_b(6.0F);
        this.func_149647_a(TabMetaTweaker.TOOLS);
        // Building the block registers the tile class and the block under these names as a side
        // effect.
        GameRegistry.registerTileEntity(TileVanillaCrafting.class, "MetaTileVanillaCraftingTweaker");
        GameRegistry.registerBlock(this, "MetaBlockVanillaCraftingTweaker");
    }

    @Override
    public String func_149739_a() {
        return "meta.vanillaCraftingTweaker";
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileVanillaCrafting();
    }

    @Override
    public final void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        // The tile is saved before super.func_149749_a, while it still sits at this position.
        final TileVanillaCrafting tileLuckChanger = (TileVanillaCrafting) world.func_147438_o(x, y, z);

        if (tileLuckChanger != null) {
            final ItemStack droppedStack = new ItemStack(block, 1, 0);
            NBTTagCompound tag = new NBTTagCompound();
            tileLuckChanger.func_145841_b(tag);
            // An empty grid drops a plain builder.
            boolean filled = false;
            // Checks all ten slots, the result slot at index 9 included; any single item makes the
            // drop keep the tag.
            for (int i = 0; i < tileLuckChanger.func_70302_i_(); i++) filled |= tileLuckChanger.func_70301_a(i) != null;
            if (filled) droppedStack.func_77982_d(tag);

            // The offsets nextFloat()*0.8+0.1 lie in [0.1, 0.9). A draw of 0.25 puts the item at
            // y+0.3.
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
        final TileVanillaCrafting tileLuckChanger = (TileVanillaCrafting) world.func_147438_o(x, y, z);

        if (tileLuckChanger != null) {
            // A stack without a tag leaves the tile untouched.
            if (itemStack.field_77990_d != null) {
                tileLuckChanger.func_145839_a(itemStack.field_77990_d);
                // func_70300_a measures distance from these fields. Setting them after the read
                // makes them the placement position rather than values loaded from the tag.
                tileLuckChanger.field_145851_c = x; tileLuckChanger.field_145848_d = y; tileLuckChanger.field_145849_e = z;
            }
        }
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // If player.func_70093_af() is true, the method returns false and opens nothing.
        if (player.func_70093_af())
            return false;

        // If world.field_72995_K is set, the method returns true and skips openGui.
        if (world.field_72995_K)
            return true;
        TileEntity tileentity = world.func_147438_o(x, y, z);
        if (tileentity != null) {
            // Both crafting blocks pass GUI id 1 together with their own coordinates.
            player.openGui(MetaTweaker.instance, 1, world, x, y, z);
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(final IIconRegister iconRegister) {
        this.top = iconRegister.func_94245_a(Reference.RESOURCE_PREFIX + "vanilla_crafting_top");
        this.sides = iconRegister.func_94245_a(Reference.RESOURCE_PREFIX + "vanilla_crafting_side");
        this.bottom = iconRegister.func_94245_a(Reference.RESOURCE_PREFIX + "block_crystal_matrix2");
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata) {
        // Side 0 returns the bottom icon, side 1 the top, and any other value, such as 4, the side
        // icon.
        if (side == 0) {
            return this.bottom;
        }
        return side == 1 ? this.top : this.sides;
    }

}
