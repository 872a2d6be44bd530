// Stand-in for Minecraft's ItemStack: item, size, damage and NBT, with copy, equality, NBT save/load and the tooltip (posting Forge's ItemTooltipEvent).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import java.util.ArrayList;
import java.util.List;

public final class ItemStack {
    public int field_77994_a;
    public int field_77992_b;
    public NBTTagCompound field_77990_d;
    int field_77991_e;
    public Item field_151002_e;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.field_77991_e = Math.max(damage, 0);
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    private ItemStack() {
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public Item getItem() {
        return field_151002_e;
    }

    public int func_77960_j() {
        return field_151002_e == null ? field_77991_e : field_151002_e.getDamage(this);
    }

    public int getItemDamage() {
        return func_77960_j();
    }

    public int getItemDamageForDisplay() {
        return field_77991_e;
    }

    public void func_77964_b(int damage) {
        if (field_151002_e != null) field_151002_e.setDamage(this, damage);
        else field_77991_e = Math.max(damage, 0);
    }

    public void setItemDamage(int damage) {
        func_77964_b(damage);
    }

    public int func_77958_k() {
        return field_151002_e == null ? 0 : field_151002_e.getMaxDamage(this);
    }

    public int func_77976_d() {
        return field_151002_e == null ? 64 : field_151002_e.getItemStackLimit(this);
    }

    public int getMaxStackSize() {
        return func_77976_d();
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
    }

    public boolean func_77984_f() {
        return field_151002_e != null && field_151002_e.func_77612_l() > 0 && !field_151002_e.func_77614_k();
    }

    public boolean func_77981_g() {
        return field_151002_e != null && field_151002_e.func_77614_k();
    }

    public boolean func_77951_h() {
        return func_77984_f() && field_77991_e > 0;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public ItemStack copy() {
        return func_77946_l();
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= amount;
        return split;
    }

    public ItemStack splitStack(int amount) {
        return func_77979_a(amount);
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public boolean hasTagCompound() {
        return func_77942_o();
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public NBTTagCompound getTagCompound() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    public void setTagCompound(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    public void func_77983_a(String key, net.minecraft.nbt.NBTBase value) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        field_77990_d.func_74782_a(key, value);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        return func_77955_b(tag);
    }

    public void func_77963_c(NBTTagCompound tag) {
        field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
        field_77994_a = tag.func_74771_c("Count");
        field_77991_e = Math.max(0, tag.func_74765_d("Damage"));
        field_77990_d = tag.func_150297_b("tag", 10) ? (NBTTagCompound) tag.func_74775_l("tag").func_74737_b() : null;
    }

    public void readFromNBT(NBTTagCompound tag) {
        func_77963_c(tag);
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        if (tag == null || !tag.func_74764_b("id")) return null;
        ItemStack stack = new ItemStack();
        stack.func_77963_c(tag);
        return stack.field_151002_e != null ? stack : null;
    }

    public static ItemStack loadItemStackFromNBT(NBTTagCompound tag) {
        return func_77949_a(tag);
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    public boolean isItemEqual(ItemStack other) {
        return func_77969_a(other);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        return func_77970_a(a, b);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return func_77989_b(a, b);
    }

    public String func_77977_a() {
        return field_151002_e == null ? "" : field_151002_e.func_77667_c(this);
    }

    public String getUnlocalizedName() {
        return func_77977_a();
    }

    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10)) {
            NBTTagCompound display = field_77990_d.func_74775_l("display");
            if (display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        }
        return field_151002_e == null ? "" : field_151002_e.func_77653_i(this);
    }

    public String getDisplayName() {
        return func_82833_r();
    }

    public boolean func_82837_s() {
        return field_77990_d != null && field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
    }

    public ItemStack func_151001_c(String name) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_150297_b("display", 10)) field_77990_d.func_74782_a("display", new NBTTagCompound());
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    public void func_77972_a(int amount, EntityLivingBase entity) {
        // The entity is ignored in this stub, while Minecraft's damageItem leaves a creative
        // player's stack undamaged, lets Unbreaking cancel damage points, and shows the break
        // animation when the stack breaks.
        if (!func_77984_f()) return;
        field_77991_e += amount;
        if (field_77991_e > func_77958_k()) {
            field_77994_a--;
            if (field_77994_a < 0) field_77994_a = 0;
            field_77991_e = 0;
        }
    }

    public void damageItem(int amount, EntityLivingBase entity) {
        func_77972_a(amount, entity);
    }

    public NBTTagList func_77986_q() {
        return field_77990_d == null ? null : field_77990_d.func_150295_c("ench", 10);
    }

    public boolean func_77948_v() {
        return field_77990_d != null && field_77990_d.func_150297_b("ench", 9);
    }

    public void func_77966_a(Enchantment ench, int level) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_150297_b("ench", 9)) field_77990_d.func_74782_a("ench", new NBTTagList());
        NBTTagCompound e = new NBTTagCompound();
        e.func_74777_a("id", (short) ench.field_77352_x);
        // The level is stored exactly as given, while Minecraft first narrows it to a byte, so
        // there a level above 127 reads back as a negative number.
        e.func_74777_a("lvl", (short) level);
        field_77990_d.func_150295_c("ench", 10).func_74742_a(e);
    }

    public boolean func_77962_s() {
        return field_151002_e != null && field_151002_e.hasEffect(this, 0);
    }

    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        // The list holds only the name, the item's own lines and whatever the event handlers add,
        // while Minecraft's getTooltip also italicises a renamed stack, lists enchantments and
        // attribute modifiers, and shows the item id and damage when advanced is true.
        List<String> list = new ArrayList<>();
        list.add(func_82833_r());
        if (field_151002_e != null) field_151002_e.func_77624_a(this, player, list, advanced);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, list, advanced));
        return list;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
