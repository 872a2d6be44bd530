// Stand-in for Minecraft's EntityLivingBase: health, held item and equipment, potion effects, the damage path with Forge's events and special armour, and the drops and experience of its death.
package net.minecraft.entity;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class EntityLivingBase extends Entity {
    public int field_70725_aQ;
    public float field_70759_as, field_70761_aq;
    private float health = 20.0F;
    private final List<PotionEffect> effects = new ArrayList<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        health = tag.func_74764_b("HealF") ? tag.func_74760_g("HealF") : health;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("HealF", health);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float h) {
        health = Math.max(0, Math.min(h, func_110138_aP()));
    }

    public float func_110138_aP() {
        return 20.0F;
    }

    public void func_70691_i(float amount) {
        func_70606_j(health + amount);
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0;
    }

    /** An attack: Forge's LivingAttackEvent may cancel it, else the entity is hurt. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (health <= 0 || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        // No hurt-resistance time here, unlike Minecraft, so each quick hit lands in full.
        func_70665_d(source, amount);
        return true;
    }

    /** Forge's LivingHurtEvent may cancel or change the damage, worn ISpecialArmor takes its share, the rest comes off the health. */
    protected void func_70665_d(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        float left = ISpecialArmor.ArmorProperties.ApplyArmor(this, func_70035_c(), source, event.ammount);
        if (left <= 0) return;
        func_70606_j(health - left);
        if (health <= 0) func_70645_a(source);
    }

    /** Death, on the server: the loot and equipment drop, a kill by a player leaves the experience as an orb, and the body goes. */
    public void func_70645_a(DamageSource source) {
        if (field_70170_p == null || field_70170_p.field_72995_K) return;
        boolean byPlayer = source.func_76346_g() instanceof EntityPlayer;
        func_70628_a(byPlayer, 0);
        func_82160_b(byPlayer, 0);
        // Minecraft drops the experience split into orbs and removes the body after its death
        // animation; here both happen at once.
        int xp = byPlayer ? func_70693_a((EntityPlayer) source.func_76346_g()) : 0;
        if (xp > 0) field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, xp));
        func_70106_y();
    }

    /** The experience a kill by the player gives. */
    protected int func_70693_a(EntityPlayer player) {
        return 0;
    }

    protected void func_70628_a(boolean hitByPlayer, int looting) {
    }

    protected void func_70600_l(int looting) {
    }

    protected void func_82160_b(boolean hitByPlayer, int looting) {
    }

    public abstract ItemStack func_70694_bm();

    public abstract ItemStack func_71124_b(int slot);

    public abstract void func_70062_b(int slot, ItemStack stack);

    public abstract ItemStack[] func_70035_c();

    public void func_70690_d(PotionEffect effect) {
        // A same-id effect is replaced; Minecraft combines the two.
        effects.removeIf(e -> e.func_76456_a() == effect.func_76456_a());
        effects.add(effect);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return effects;
    }

    public boolean func_82165_m(int potionId) {
        for (PotionEffect e : effects) if (e.func_76456_a() == potionId) return true;
        return false;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public boolean func_70631_g_() {
        return false;
    }

    public void func_70674_bp() {
        effects.clear();
    }
}
