// Stand-in for Minecraft's EntityPlayer: inventory, open container, chat messages kept in a list, openGui through the mod's GUI handler, and attacks with the held item.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public float field_71106_cc;
    public int field_71067_cb;
    protected FoodStats field_71100_bB = new FoodStats();
    private final GameProfile profile;
    private ItemStack itemInUse;
    private int itemInUseCount;
    /** Every chat message the player got, in order (a run reads them). */
    public final List<IChatComponent> chatMessages = new ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        this.field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        this.field_71070_bA = field_71069_bz;
    }

    @Override
    protected void func_70037_a(net.minecraft.nbt.NBTTagCompound tag) {
        super.func_70037_a(tag);
        field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
        field_71068_ca = tag.func_74762_e("XpLevel");
    }

    @Override
    protected void func_70014_b(net.minecraft.nbt.NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74782_a("Inventory", field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
        tag.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        tag.func_74768_a("XpLevel", field_71068_ca);
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }

    public void func_145747_a(IChatComponent message) {
        chatMessages.add(message);
    }

    public void func_146105_b(IChatComponent message) {
        func_145747_a(message);
    }

    /**
     * Every command is allowed here, unlike Minecraft, where a server player needs the required
     * permission level.
     */
    public boolean func_70003_b(int level, String command) {
        return true;
    }

    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5), (int) Math.floor(field_70161_v));
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    /** Opens the mod's GUI: the server container from its IGuiHandler (on a server player), then the client screen. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, id, world, x, y, z);
    }

    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public void func_71028_bD() {
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
    }

    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
    }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    public ItemStack[] func_70035_c() {
        return field_71071_by.field_70460_b;
    }

    /** Attacks the entity with the held item: 1 damage, plus a sword's weapon damage; a hit living target then takes the item's own hit. */
    public void func_71059_n(net.minecraft.entity.Entity target) {
        ItemStack held = func_71045_bC();
        // Enchantment bonuses, critical hits, knockback and the attack damage attribute are not
        // used here, unlike Minecraft.
        float damage = 1.0F + (held != null && held.func_77973_b() instanceof net.minecraft.item.ItemSword sword ? sword.func_150931_i() : 0.0F);
        if (target.func_70097_a(net.minecraft.util.DamageSource.func_76365_a(this), damage) && held != null && target instanceof EntityLivingBase living)
            held.func_77973_b().func_77644_a(held, living, this);
    }

    public ItemStack func_82169_q(int slot) {
        return field_71071_by.func_70440_f(slot);
    }

    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    public void closeScreen() {
        func_71053_j();
    }

    /**
     * The drop gets no throw motion or pickup delay here, and the random flag is ignored, unlike
     * Minecraft.
     */
    public EntityItem func_71019_a(ItemStack stack, boolean random) {
        if (stack == null) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.3, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public EntityItem func_71021_b(ItemStack stack) {
        return func_71019_a(stack, false);
    }

    public void func_71008_a(ItemStack stack, int duration) {
        itemInUse = stack;
        itemInUseCount = duration;
    }

    public ItemStack func_71011_bu() {
        return itemInUse;
    }

    public boolean func_71039_bw() {
        return itemInUse != null;
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    /**
     * Swinging does nothing in this stub.
     */
    public void func_71038_i() {
    }

    public void func_82242_a(int levels) {
        field_71068_ca = Math.max(0, field_71068_ca + levels);
    }

    /**
     * Only the total grows; no level-ups occur, unlike Minecraft.
     */
    public void func_71023_q(int xp) {
        field_71067_cb += xp;
    }

    public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
        return !field_71075_bZ.field_75102_a && super.func_70097_a(source, amount);
    }

    /**
     * Editing is always allowed here; Minecraft checks the allowEdit capability and the item.
     */
    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
        return true;
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    public java.util.UUID getPersistentID() {
        return profile.getId();
    }
}
