// Stand-in for Minecraft's Item: item properties and the overridable item behaviour, plus the item registry.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    protected static Random field_77697_d = new Random();
    protected static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    protected boolean field_77789_bW;
    protected boolean canRepair = true;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;
    protected String field_111218_cA;
    protected IIcon field_77791_bV;
    private final Map<String, Integer> toolClasses = new HashMap<>();

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    public static Item func_150898_a(Block block) {
        Object o = field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(block) == null ? "" : Block.field_149771_c.func_148750_c(block));
        // The map fallback is this stub's own and is filled by ItemBlock's constructor, while
        // Minecraft only looks up the item registry by the block's registry name.
        return o instanceof Item i ? i : BLOCK_ITEMS.get(block);
    }

    public static Item getItemFromBlock(Block block) {
        return func_150898_a(block);
    }

    public Item func_77625_d(int max) {
        field_77777_bU = max;
        return this;
    }

    public Item setMaxStackSize(int max) {
        return func_77625_d(max);
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public int getItemStackLimit() {
        return func_77639_j();
    }

    public Item func_77656_e(int max) {
        field_77699_b = max;
        return this;
    }

    public Item setMaxDamage(int max) {
        return func_77656_e(max);
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    public int getMaxDamage() {
        return func_77612_l();
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public boolean func_77645_m() {
        return field_77699_b > 0 && !field_77787_bX;
    }

    public Item func_77627_a(boolean has) {
        field_77787_bX = has;
        return this;
    }

    public Item setHasSubtypes(boolean has) {
        return func_77627_a(has);
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public boolean getHasSubtypes() {
        return func_77614_k();
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public int getDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.field_77991_e = Math.max(damage, 0);
    }

    public boolean isDamaged(ItemStack stack) {
        return stack.field_77991_e > 0;
    }

    public Item func_77664_n() {
        field_77789_bW = true;
        return this;
    }

    public boolean func_77662_d() {
        return field_77789_bW;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public Item setUnlocalizedName(String name) {
        return func_77655_b(name);
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String getUnlocalizedName() {
        return func_77658_a();
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String getUnlocalizedName(ItemStack stack) {
        return func_77667_c(stack);
    }

    public String func_77657_g(ItemStack stack) {
        // This stub returns the untranslated key, while Minecraft passes it through StatCollector.
        return func_77667_c(stack);
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public String getItemStackDisplayName(ItemStack stack) {
        return func_77653_i(stack);
    }

    public Item func_111206_d(String texture) {
        field_111218_cA = texture;
        return this;
    }

    public Item setTextureName(String texture) {
        return func_111206_d(texture);
    }

    protected String func_111208_A() {
        // Minecraft also puts the item's registry id into this missing-icon name.
        return field_111218_cA == null ? "MISSING_ICON_ITEM_" + field_77774_bZ : field_111218_cA;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public Item setCreativeTab(CreativeTabs tab) {
        return func_77637_a(tab);
    }

    public CreativeTabs func_77640_w() {
        return field_77701_a;
    }

    public CreativeTabs[] getCreativeTabs() {
        return new CreativeTabs[]{func_77640_w()};
    }

    public int func_77619_b() {
        return 0;
    }

    public int getItemEnchantability() {
        return func_77619_b();
    }

    public int getItemEnchantability(ItemStack stack) {
        return func_77619_b();
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public void getSubItems(Item item, CreativeTabs tab, List list) {
        func_150895_a(item, tab, list);
    }

    public void func_94581_a(IIconRegister register) {
        field_77791_bV = register.func_94245_a(func_111208_A());
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    public IIcon func_77650_f(ItemStack stack) {
        return func_77617_a(stack.func_77960_j());
    }

    public IIcon getIcon(ItemStack stack, int pass) {
        return func_77650_f(stack);
    }

    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        return getIcon(stack, renderPass);
    }

    public IIcon func_77618_c(int damage, int pass) {
        return func_77617_a(damage);
    }

    public boolean func_77623_v() {
        return false;
    }

    public int getRenderPasses(int meta) {
        return func_77623_v() ? 2 : 1;
    }

    public int func_82790_a(ItemStack stack, int pass) {
        return 0xFFFFFF;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> list, boolean advanced) {
    }

    public boolean hasEffect(ItemStack stack, int pass) {
        return func_77636_d(stack);
    }

    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77948_v();
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.func_77948_v() ? EnumRarity.rare : EnumRarity.common;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return 1.0F;
    }

    public float getDigSpeed(ItemStack stack, Block block, int meta) {
        return func_150893_a(stack, block);
    }

    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) {
        return false;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
    }

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) {
        return false;
    }

    public boolean func_82789_a(ItemStack stack, ItemStack material) {
        return false;
    }

    public boolean func_150897_b(Block block) {
        return false;
    }

    public Item setNoRepair() {
        canRepair = false;
        return this;
    }

    public boolean isRepairable() {
        return canRepair && func_77645_m();
    }

    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) toolClasses.remove(toolClass);
        else toolClasses.put(toolClass, level);
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return new HashSet<>(toolClasses.keySet());
    }

    public int getHarvestLevel(ItemStack stack, String toolClass) {
        Integer l = toolClasses.get(toolClass);
        return l == null ? -1 : l;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77951_h();
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) stack.getItemDamageForDisplay() / (double) stack.func_77958_k();
    }

    public boolean doesContainerItemLeaveCraftingGrid(ItemStack stack) {
        return true;
    }

    public boolean hasContainerItem(ItemStack stack) {
        // This stub always gives false here and getContainerItem always gives null, while in Forge
        // both come from the item set with setContainerItem, which this stub lacks.
        return false;
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return null;
    }

    public boolean onEntityItemUpdate(net.minecraft.entity.item.EntityItem entityItem) {
        return false;
    }

    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
        return true;
    }

    public boolean isItemTool(ItemStack stack) {
        return func_77639_j() == 1 && func_77645_m();
    }

    public enum ToolMaterial {
        WOOD, STONE, IRON, EMERALD, GOLD
    }

    @Override
    public String toString() {
        String name = field_150901_e.func_148750_c(this);
        return name != null ? name : func_77658_a();
    }

    protected static final java.util.UUID field_111210_e = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    public final cpw.mods.fml.common.registry.RegistryDelegate<Item> delegate = () -> field_150901_e.func_148750_c(this);

    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
    }

    public com.google.common.collect.Multimap<String, net.minecraft.entity.ai.attributes.AttributeModifier> getAttributeModifiers(ItemStack stack) {
        return com.google.common.collect.HashMultimap.create();
    }

    public net.minecraft.client.gui.FontRenderer getFontRenderer(ItemStack stack) {
        return null;
    }
}
