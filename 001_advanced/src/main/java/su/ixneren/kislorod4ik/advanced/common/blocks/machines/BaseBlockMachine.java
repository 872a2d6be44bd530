package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.TileEntityBlock;
import ic2.core.block.invslot.InvSlot;

import java.util.List;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseBlockContainer;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;

/**
 * Base of the tiered machine blocks: one metadata value per tier, named through the subNames
 * templates, with a grid of 12 icons per tier (0-5 idle, 6-11 active; 0 bottom, 1 top, 2 back,
 * 3 front, 4 right, 5 left) picked by the IC2 tile's facing and active state.
 */
public abstract class BaseBlockMachine extends MetaBaseBlockContainer {

    /**
     * Front, back, right and left of a block that faces each of the six directions.
     */
    private static final int[][] SIDES_BY_FACING = {
        // front, back, right, left
        {0, 1, 4, 5},
        {1, 0, 5, 4},
        {2, 3, 4, 5},
        {3, 2, 5, 4},
        {4, 5, 3, 2},
        {5, 4, 2, 3}
    };

    /**
     * Facing shown when the block is drawn as an item: the front faces side 3.
     */
    private static final int ITEM_FACING = 3;

    /**
     * textures[tier] holds 12 icons in the order given above. It is null until func_149651_a runs.
     */
    protected IIcon[][] textures;
    protected int amountTiers;
    @Getter
    protected final String[] subNames;

    public BaseBlockMachine(String name, int amountTiers, String... subNames) {
        super(Material.field_151573_f, name);
        this.amountTiers = amountTiers;
        this.subNames = subNames;
        this.func_149647_a(TabMetaAdvanced.MACHINES);
    }

    public BaseBlockMachine(String name, int amountTiers, List<String> subNames) {
        // The list is copied to an array. Later changes to the list are not seen.
        this(name, amountTiers, subNames.toArray(new String[0]));
    }

    /**
     * Texture file name of a tier inside getTextureFolder.
     */
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        return name + "_" + tier;
    }

    public String getTextureFolder(int id) {
        return "machines";
    }

    /**
     * Extra tooltip lines of the item form; the item adds the pickaxe line after them.
     */
    public void addLore(ItemStack stack, List<String> list) {
    }

    /**
     * Registers the six sides of an idle and of an active texture as separate files
     * ("path_bottom", "path_top", ...). With one path the active files are "path_active_..."; with
     * two, the second path is the active one.
     */
    protected IIcon[] registerNoStitchedIcons(IIconRegister register, String... paths) {
        String idle = paths[0];
        // With a single path "machines/x", the active files are "machines/x_active_bottom" and so
        // on.
        String active = paths.length > 1 ? paths[1] : paths[0] + "_active";
        String[] sides = {"bottom", "top", "back", "front", "right", "left"};
        IIcon[] icons = new IIcon[12];
        // The sides array order gives icon indexes 0-5, the same indexes getTextureIndex returns.
        for (int i = 0; i < 6; i++) {
            icons[i] = register.func_94245_a(idle + "_" + sides[i]);
            icons[i + 6] = register.func_94245_a(active + "_" + sides[i]);
        }
        return icons;
    }

    /**
     * One texture holding every side: all twelve entries share the icon.
     */
    protected IIcon[] registerStitchedIcons(IIconRegister register, String path) {
        IIcon[] icons = new IIcon[12];
        // All twelve entries share one icon, so facing and active state change nothing.
        IIcon icon = register.func_94245_a(path);
        for (int i = 0; i < 12; i++) {
            icons[i] = icon;
        }
        return icons;
    }

    @Override
    public void func_149651_a(IIconRegister register) {
        textures = new IIcon[amountTiers][];
        for (int i = 0; i < amountTiers; i++) {
            // For tier 0 this registers "metaadvanced:machines/<name>_0_bottom" and the other
            // sides.
            textures[i] = registerNoStitchedIcons(register, "metaadvanced:" + getTextureFolder(i) + "/" + getTextureName(i));
        }
    }

    /**
     * Index into a tier's 12 icons for a world side, given the facing and active state.
     */
    protected static int getTextureIndex(int facing, int side, boolean active) {
        int index;
        // An out-of-range facing falls back to the item facing 3.
        if (facing < 0 || facing >= SIDES_BY_FACING.length) facing = ITEM_FACING;
        int[] sides = SIDES_BY_FACING[facing];
        // For facing 2 and side 2 this is the front, index 3. When active it becomes 9.
        if (side == sides[0]) index = 3;
        else if (side == sides[1]) index = 2;
        else if (side == sides[2]) index = 4;
        else if (side == sides[3]) index = 5;
        else index = side == 1 ? 1 : 0;
        return active ? index + 6 : index;
    }

    protected IIcon getIcon(int meta, int facing, int side, boolean active) {
        if (textures == null || textures.length == 0) return null;
        // Unknown metadata falls back to tier 0.
        IIcon[] row = textures[meta >= 0 && meta < textures.length ? meta : 0];
        if (row == null) return null;
        int index = getTextureIndex(facing, side, active);
        // A row shorter than 12 gives null instead of failing.
        return index < row.length ? row[index] : null;
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Without a world the block is drawn idle with its front on side 3.
        return getIcon(meta, ITEM_FACING, side, false);
    }

    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        int meta = world.func_72805_g(x, y, z);
        TileEntity tile = world.func_147438_o(x, y, z);
        // Tiles that are not IC2 blocks are drawn like the item form.
        if (tile instanceof TileEntityBlock block) {
            return getIcon(meta, block.getFacing(), side, block.getActive());
        }
        return getIcon(meta, ITEM_FACING, side, false);
    }

    @Override
    public int func_149692_a(int meta) {
        // The drop keeps the tier metadata.
        return meta;
    }

    /**
     * One stack per tier.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        for (int i = 0; i < amountTiers; i++) {
            list.add(new ItemStack(this, 1, i));
        }
    }

    /**
     * The front is turned towards the placer; an energy storage gets back the energy its wrench
     * drop kept under "storage".
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        super.func_149689_a(world, x, y, z, placer, stack);
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityBlock block && placer != null) {
            // Turns the yaw into a quarter 0..3; the & 3 wraps negative yaws. Yaw 90 gives
            // floor(1.5) = 1. Yaw -90 gives floor(-0.5) = -1, which & 3 turns into 3.
            int rotation = (int) Math.floor(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
            // The front faces the placer: with yaw 0 (looking towards +z) the front is side 2.
            short facing = switch (rotation) {
                case 0 -> 2;
                case 1 -> 5;
                case 2 -> 3;
                default -> 4;
            };
            block.setFacing(facing);
        }
        // Energy is restored only when the stack carries a "storage" tag. It is set after super
        // has run.
        if (tile instanceof TileEnergyStorage storage && stack != null && stack.func_77942_o()
            && stack.func_77978_p().func_74764_b("storage")) {
            storage.energy = stack.func_77978_p().func_74769_h("storage");
        }
    }

    /**
     * Drops everything in the tile's own slots before the block goes.
     */
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        TileEntity tile = world.func_147438_o(x, y, z);
        // Only on the server, so the client does not spawn item entities of its own.
        if (!world.field_72995_K && tile instanceof TileBaseInventory inventory) {
            for (InvSlot slot : inventory.invSlots) {
                for (int i = 0; i < slot.size(); i++) {
                    ItemStack stack = slot.get(i);
                    if (stack != null) {
                        // The slot is emptied before the drop, so the tile no longer holds the
                        // stack once it is in the world.
                        slot.put(i, null);
                        dropItem(tile, world, stack);
                    }
                }
            }
        }
        // Contents are dropped before super runs, while the tile is still read from the world.
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
