// Stand-in for Minecraft's Block: block properties and the overridable block behaviour (Forge tile-entity and drop hooks), plus the block registry.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType field_149777_j = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType field_149778_k = new SoundType("glass", 1.0F, 1.0F);

    protected boolean field_149787_q;
    protected int field_149786_r;
    protected int field_149784_t;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149789_z = true;
    protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G;
    public SoundType field_149762_H = field_149769_e;
    public float field_149765_K = 0.6F;
    protected final Material field_149764_J;
    protected IIcon field_149761_L;
    protected String field_149768_d;
    private CreativeTabs field_149772_a;
    private String field_149770_b;
    private boolean isTileProvider = this instanceof ITileEntityProvider;
    private final String[] harvestTool = new String[16];
    private final int[] harvestLevel = new int[16];

    public Block(Material material) {
        this.field_149764_J = material;
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.field_149787_q = func_149662_c();
        this.field_149786_r = func_149662_c() ? 255 : 0;
        java.util.Arrays.fill(harvestLevel, -1);
    }

    public static int func_149682_b(Block block) {
        return field_149771_c.func_148757_b(block);
    }

    public static Block func_149729_e(int id) {
        Object o = field_149771_c.func_148754_a(id);
        return o instanceof Block b ? b : net.minecraft.init.Blocks.field_150350_a;
    }

    public static Block func_149634_a(Item item) {
        return item instanceof net.minecraft.item.ItemBlock ib ? ib.field_150939_a : net.minecraft.init.Blocks.field_150350_a;
    }

    /**
     * Looks names up only in the registry and gives null for any other name, unlike Minecraft,
     * which also reads a numeric name as a block id.
     */
    public static Block func_149684_b(String name) {
        Object o = field_149771_c.func_82594_a(name);
        return o instanceof Block b ? b : null;
    }

    public Material func_149688_o() {
        return field_149764_J;
    }

    public Block func_149663_c(String name) {
        field_149770_b = name;
        return this;
    }

    public Block setBlockName(String name) {
        return func_149663_c(name);
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    public String getUnlocalizedName() {
        return func_149739_a();
    }

    public String func_149732_F() {
        return StatCollector.func_74838_a(func_149739_a() + ".name");
    }

    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block setHardness(float hardness) {
        return func_149711_c(hardness);
    }

    public Block func_149722_s() {
        return func_149711_c(-1.0F);
    }

    public float func_149712_f(World world, int x, int y, int z) {
        return field_149782_v;
    }

    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    public float func_149638_a(Entity entity) {
        return field_149781_w / 5.0F;
    }

    public Block func_149715_a(float light) {
        field_149784_t = (int) (15.0F * light);
        return this;
    }

    public int func_149750_m() {
        return field_149784_t;
    }

    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        return func_149750_m();
    }

    public Block func_149713_g(int opacity) {
        field_149786_r = opacity;
        return this;
    }

    public int func_149717_k() {
        return field_149786_r;
    }

    public Block func_149647_a(CreativeTabs tab) {
        field_149772_a = tab;
        return this;
    }

    public Block setCreativeTab(CreativeTabs tab) {
        return func_149647_a(tab);
    }

    public CreativeTabs func_149708_J() {
        return field_149772_a;
    }

    public Block func_149672_a(SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    public Block func_149649_H() {
        field_149789_z = false;
        return this;
    }

    public Block func_149658_d(String texture) {
        field_149768_d = texture;
        return this;
    }

    public Block setBlockTextureName(String texture) {
        return func_149658_d(texture);
    }

    /**
     * A missing texture name yields the prefix plus the block name alone, whereas Minecraft also
     * puts the registry id between them.
     */
    protected String func_149641_N() {
        return field_149768_d == null ? "MISSING_ICON_BLOCK_" + field_149770_b : field_149768_d;
    }

    public void func_149651_a(IIconRegister register) {
        field_149761_L = register.func_94245_a(func_149641_N());
    }

    public IIcon func_149691_a(int side, int meta) {
        return field_149761_L;
    }

    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        return func_149691_a(side, world.func_72805_g(x, y, z));
    }

    public IIcon func_149733_h(int side) {
        return func_149691_a(side, 0);
    }

    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public int func_149645_b() {
        return 0;
    }

    public boolean func_149662_c() {
        return true;
    }

    public boolean func_149686_d() {
        return true;
    }

    /**
     * Leaves out the check that the block provides no power, which Minecraft adds; this matters
     * only where func_149744_f is overridden to return true.
     */
    public boolean func_149721_r() {
        return field_149764_J.func_76218_k() && func_149686_d();
    }

    public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
        return func_149721_r();
    }

    public boolean func_149703_v() {
        return true;
    }

    public int func_149701_w() {
        return 0;
    }

    /**
     * Always true here, whereas Minecraft hides a side when the neighbour is opaque and the
     * block's bounds fill that face.
     */
    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {
        return true;
    }

    public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_149759_B = minX;
        field_149760_C = minY;
        field_149754_D = minZ;
        field_149755_E = maxX;
        field_149756_F = maxY;
        field_149757_G = maxZ;
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
    }

    public void func_149683_g() {
    }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        return func_149668_a(world, x, y, z);
    }

    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
        AxisAlignedBB box = func_149668_a(world, x, y, z);
        if (box != null && mask.func_72326_a(box)) list.add(box);
    }

    public boolean func_149742_c(World world, int x, int y, int z) {
        return world.func_147439_a(x, y, z).field_149764_J.func_76222_j();
    }

    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
        return field_149764_J.func_76222_j();
    }

    public boolean func_149705_a(World world, int x, int y, int z, int side, ItemStack stack) {
        return func_149742_c(world, x, y, z);
    }

    public int func_149692_a(int meta) {
        return 0;
    }

    public int damageDropped(int meta) {
        return func_149692_a(meta);
    }

    public Item func_149650_a(int meta, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    public boolean func_149659_a(Explosion explosion) {
        return true;
    }

    public int func_149656_h() {
        return field_149764_J.func_76227_m();
    }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> ret = new ArrayList<>();
        int count = func_149679_a(fortune, world.field_73012_v);
        for (int i = 0; i < count; i++) {
            Item item = func_149650_a(metadata, world.field_73012_v, fortune);
            if (item != null) ret.add(new ItemStack(item, 1, func_149692_a(metadata)));
        }
        return ret;
    }

    public void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
        func_149690_a(world, x, y, z, meta, 1.0F, fortune);
    }

    /**
     * The chance argument is ignored and every drop spawns, unlike Minecraft, which keeps each
     * drop only when a random float is at most chance, after Forge's harvest event may change it.
     */
    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if (world.field_72995_K) return;
        for (ItemStack stack : getDrops(world, x, y, z, meta, fortune)) func_149642_a(world, x, y, z, stack);
    }

    /**
     * Spawns the item at the block centre with no random offset, pickup delay or doTileDrops
     * game-rule check, all of which Minecraft applies.
     */
    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
        if (!world.field_72995_K && stack != null) world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, stack));
    }

    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
        return 0;
    }

    public boolean hasTileEntity(int metadata) {
        return isTileProvider;
    }

    public boolean hasTileEntity() {
        return hasTileEntity(0);
    }

    public TileEntity createTileEntity(World world, int metadata) {
        return isTileProvider ? ((ITileEntityProvider) this).func_149915_a(world, metadata) : null;
    }

    public boolean isBurning(IBlockAccess world, int x, int y, int z) {
        return false;
    }

    public void setHarvestLevel(String toolClass, int level) {
        for (int m = 0; m < 16; m++) setHarvestLevel(toolClass, level, m);
    }

    public void setHarvestLevel(String toolClass, int level, int metadata) {
        harvestTool[metadata] = toolClass;
        harvestLevel[metadata] = level;
    }

    public String getHarvestTool(int metadata) {
        return harvestTool[metadata];
    }

    public int getHarvestLevel(int metadata) {
        return harvestLevel[metadata];
    }

    public boolean isToolEffective(String type, int metadata) {
        return type != null && type.equals(harvestTool[metadata]);
    }

    public void func_149726_b(World world, int x, int y, int z) {
    }

    /**
     * Removes the tile whenever hasTileEntity is true, BlockContainer subclasses included, whereas
     * Forge skips BlockContainer here because that class removes the tile itself.
     */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        if (hasTileEntity(meta)) world.func_147475_p(x, y, z);
    }

    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
    }

    public void onNeighborChange(IBlockAccess world, int x, int y, int z, int tileX, int tileY, int tileZ) {
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        return meta;
    }

    public void func_149714_e(World world, int x, int y, int z, int meta) {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {
    }

    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
    }

    /**
     * Drops with no fortune, silk touch, player stats or hunger cost, unlike Minecraft, which
     * applies all of these.
     */
    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
        func_149697_b(world, x, y, z, meta, 0);
    }

    public void func_149664_b(World world, int x, int y, int z, int meta) {
    }

    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
        return world.func_147468_f(x, y, z);
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
    }

    public void func_149674_a(World world, int x, int y, int z, Random random) {
    }

    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam) {
        return false;
    }

    public boolean func_149744_f() {
        return false;
    }

    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public boolean func_149740_M() {
        return false;
    }

    public int func_149736_g(World world, int x, int y, int z, int side) {
        return 0;
    }

    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return func_149744_f() && side != -1;
    }

    /**
     * Uses func_149721_r alone, unlike Forge, which first special-cases slabs, stairs, farmland,
     * snow layers and hoppers and then calls the overridable isNormalCube.
     */
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, net.minecraftforge.common.util.ForgeDirection side) {
        return func_149721_r();
    }

    /**
     * Always false, unlike Forge, which rotates vanilla blocks through its rotation helper.
     */
    public boolean rotateBlock(World world, int x, int y, int z, net.minecraftforge.common.util.ForgeDirection axis) {
        return false;
    }

    public ItemStack getPickBlock(net.minecraft.util.MovingObjectPosition target, World world, int x, int y, int z) {
        Item item = Item.func_150898_a(this);
        return item == null ? null : new ItemStack(item, 1, func_149692_a(world.func_72805_g(x, y, z)));
    }

    public boolean isAir(IBlockAccess world, int x, int y, int z) {
        return field_149764_J == Material.field_151579_a;
    }

    public boolean canBeReplacedByLeaves(IBlockAccess world, int x, int y, int z) {
        return !func_149662_c();
    }

    /**
     * Always true, unlike Forge, where withers cannot destroy bedrock or end portal blocks and the
     * dragon cannot destroy obsidian, end stone or bedrock.
     */
    public boolean canEntityDestroy(IBlockAccess world, int x, int y, int z, Entity entity) {
        return true;
    }

    /**
     * Always false, unlike Forge, which accepts emerald, gold, diamond and iron blocks.
     */
    public boolean isBeaconBase(IBlockAccess world, int x, int y, int z, int beaconX, int beaconY, int beaconZ) {
        return false;
    }

    public static class SoundType {
        public final String field_150501_a;
        public final float field_150499_b;
        public final float field_150500_c;

        public SoundType(String name, float volume, float frequency) {
            this.field_150501_a = name;
            this.field_150499_b = volume;
            this.field_150500_c = frequency;
        }

        public float func_150497_c() {
            return field_150499_b;
        }

        public float func_150494_d() {
            return field_150500_c;
        }

        public String func_150495_a() {
            return "dig." + field_150501_a;
        }

        public String func_150498_e() {
            return "step." + field_150501_a;
        }

        public String func_150496_b() {
            return func_150495_a();
        }
    }

    @Override
    public String toString() {
        String name = field_149771_c.func_148750_c(this);
        return name != null ? name : func_149739_a();
    }
}
