// Stand-in for Minecraft's Entity: position, motion, rotation, world, NBT hooks, the Forge entity data and drop capture.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import java.util.Random;
import java.util.UUID;

public abstract class Entity {
    private static int nextId;
    private final int entityId = nextId++;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public double field_70142_S, field_70137_T, field_70136_U;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E, field_70128_L, field_70158_ak, field_70160_al;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public double field_70155_l = 1.0;
    public int field_70173_aa, field_70172_ad, field_71093_bK;
    public Entity field_70154_o, field_70153_n;
    protected Random field_70146_Z = new Random();
    protected UUID field_96093_i = UUID.randomUUID();
    private NBTTagCompound customEntityData;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
        if (world != null) field_71093_bK = world.field_73011_w.field_76574_g;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);

    public int func_145782_y() {
        return entityId;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /**
     * The bounding box is not resized here, unlike Minecraft.
     */
    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D.field_72340_a = x - w;
        field_70121_D.field_72338_b = y;
        field_70121_D.field_72339_c = z - w;
        field_70121_D.field_72336_d = x + w;
        field_70121_D.field_72337_e = y + field_70131_O;
        field_70121_D.field_72334_f = z + w;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70142_S = field_70169_q = x;
        field_70137_T = field_70167_r = y;
        field_70136_U = field_70166_s = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
    }

    public void func_70071_h_() {
        // Only counts ticks; Minecraft also updates previous positions, fire and water.
        field_70173_aa++;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneak) {
        sneaking = sneak;
    }

    public float func_70047_e() {
        // Minecraft's base Entity returns 0; only living entities use 0.85 of height.
        return field_70131_O * 0.85F;
    }

    public Vec3 func_70040_Z() {
        float yaw = (float) Math.toRadians(-field_70177_z) - (float) Math.PI;
        float pitch = (float) Math.toRadians(-field_70125_A);
        float c = -(float) Math.cos(pitch);
        return Vec3.func_72443_a(Math.sin(yaw) * c, Math.sin(pitch), Math.cos(yaw) * c);
    }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(func_70092_e(x, y, z));
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity e) {
        return (float) func_70011_f(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public void func_70078_a(Entity mount) {
        if (field_70154_o != null) field_70154_o.field_70153_n = null;
        field_70154_o = mount;
        if (mount != null) mount.field_70153_n = this;
    }

    /**
     * Minecraft returns the translated entity name, not the class name.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    /**
     * This and func_70013_c are fixed at full light; Minecraft reads world light.
     */
    public int func_70070_b(float partialTicks) {
        return 0xF000F0;
    }

    public float func_70013_c(float partialTicks) {
        return 1.0F;
    }

    public boolean func_85032_ar() {
        return false;
    }

    public void func_70020_e(NBTTagCompound tag) {
        // Minecraft saves position as a "Pos" list and also motion, rotation and UUID; these tags
        // differ.
        field_70165_t = tag.func_74769_h("PosX");
        field_70163_u = tag.func_74769_h("PosY");
        field_70161_v = tag.func_74769_h("PosZ");
        if (tag.func_74764_b("ForgeData")) customEntityData = tag.func_74775_l("ForgeData");
        func_70037_a(tag);
    }

    public void func_70109_d(NBTTagCompound tag) {
        tag.func_74780_a("PosX", field_70165_t);
        tag.func_74780_a("PosY", field_70163_u);
        tag.func_74780_a("PosZ", field_70161_v);
        if (customEntityData != null) tag.func_74782_a("ForgeData", customEntityData);
        func_70014_b(tag);
    }

    public boolean func_70039_c(NBTTagCompound tag) {
        // Minecraft returns false for an unregistered entity; this stub writes it without "id".
        if (field_70128_L) return false;
        String id = EntityList.func_75621_b(this);
        if (id != null) tag.func_74778_a("id", id);
        func_70109_d(tag);
        return true;
    }

    public void func_70029_a(World world) {
        field_70170_p = world;
    }

    /** Forge: while set, what the entity drops is kept in capturedDrops instead of entering the world. */
    public boolean captureDrops;
    public java.util.ArrayList<net.minecraft.entity.item.EntityItem> capturedDrops = new java.util.ArrayList<>();

    public net.minecraft.entity.item.EntityItem func_145779_a(net.minecraft.item.Item item, int count) {
        return func_70099_a(new net.minecraft.item.ItemStack(item, count, 0), 0.0F);
    }

    public net.minecraft.entity.item.EntityItem func_70099_a(net.minecraft.item.ItemStack stack, float yOffset) {
        // Minecraft skips empty stacks and sets a 10-tick pickup delay; this stub does neither.
        net.minecraft.entity.item.EntityItem item = new net.minecraft.entity.item.EntityItem(field_70170_p, field_70165_t, field_70163_u + yOffset, field_70161_v, stack);
        if (captureDrops) capturedDrops.add(item);
        else field_70170_p.func_72838_d(item);
        return item;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + func_70005_c_() + " @ " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
    }
}
