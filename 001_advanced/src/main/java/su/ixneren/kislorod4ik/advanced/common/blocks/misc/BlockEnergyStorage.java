/*
 * Energy-storage block whose tier count and per-tier textures come from the entries in
 * EnergyStorageConfig, one tier per entry in list order. Each metadata value creates a
 * TileEnergyStorage for that tier. Players touching the block on the simulating side are handed to
 * the tile, and random client display ticks let the tile spawn particles. The block is 0.95 high
 * and reports itself as neither opaque nor a normal cube.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.IC2;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemEnergyStorage;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyStorageConfig;

public class BlockEnergyStorage extends BaseBlockMachine {

    public BlockEnergyStorage() {
        // The tier count is the config's entry count, so tier i always reads config entry i.
        super("energyStorage", EnergyStorageConfig.getInstance().getBody().size(), new String[0]);

        func_149711_c(3.0F);
        func_149672_a(field_149777_j);
        // The top sits at 0.95 instead of 1, so the shape is not a full cube; this matches the
        // non-opaque overrides below.
        func_149676_a(0.0f, 0.0f, 0.0f, 1.0f, 0.95f, 1.0f);
        func_149647_a(TabMetaAdvanced.PANELS_AND_STORAGES);
        addTile(TileEnergyStorage.class, "TileEnergyStorage");
        setItemBlockClass(ItemEnergyStorage.class);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        List<EnergyStorageConfig.DataStorage> dataArrayList = EnergyStorageConfig.getInstance().getBody();
        // There are twelve icons per tier. Slots 0 to 5 and 6 to 11 hold the same side icons,
        // except that slot 1 takes the first top texture and slot 7 the second, giving two
        // variants that differ only on top.
        textures = new IIcon[amountTiers][12];

        for (int i = 0; i < amountTiers; i++) {
            EnergyStorageConfig.DataStorage data = dataArrayList.get(i);

            textures[i][0] = textures[i][6] = register.func_94245_a(Utils.resourceLocation(data.getTextures()[0])); // Bottom
            textures[i][1] = register.func_94245_a(Utils.resourceLocation(data.getTopTexture()[0])); // Top
            textures[i][7] = register.func_94245_a(Utils.resourceLocation(data.getTopTexture()[1])); // Top
            textures[i][2] = textures[i][8] = register.func_94245_a(Utils.resourceLocation(data.getTextures()[1])); // back
            textures[i][3] = textures[i][9] = register.func_94245_a(Utils.resourceLocation(data.getOutputTexture())); // front
            textures[i][4] = textures[i][10] = register.func_94245_a(Utils.resourceLocation(data.getTextures()[2])); // right
            textures[i][5] = textures[i][11] = register.func_94245_a(Utils.resourceLocation(data.getTextures()[3])); // left
        }
    }

    @Override
    protected String getTextureName(int tier) {
        // Icons come straight from config paths in func_149651_a, so no name is built from the
        // tier.
        return null;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileEnergyStorage(meta);
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
        // Only the simulating side reacts, and only to players; the tile at this position receives
        // the player who touched the block.
        if (!IC2.platform.isSimulating() || !(entity instanceof EntityPlayer)) return;

        TileEnergyStorage te = (TileEnergyStorage) world.func_147438_o(x, y, z);
        if (te == null) return;
        te.playerstandsat((EntityPlayer) entity);
    }
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return getBlockEntity(meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs tab, List subItems) {
        // One creative stack per tier, counted from the icon array's first dimension, so this
        // relies on the icons having been registered first.
        for (int ix = 0; ix < textures.length; ix++)
            subItems.add(new ItemStack(this, 1, ix));
    }

    public void func_149734_b(World world, int x, int y, int z, Random random) {
        // Particles are a client effect, so nothing happens where IC2 is not rendering.
        if (!IC2.platform.isRendering()) return;

        TileEnergyStorage te = (TileEnergyStorage) world.func_147438_o(x, y, z);
        if (te != null) te.spawnParticles(world, x, y, z, random);
    }

    public boolean func_149662_c() {
        return false;
    }

    public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
        return false;
    }
}
