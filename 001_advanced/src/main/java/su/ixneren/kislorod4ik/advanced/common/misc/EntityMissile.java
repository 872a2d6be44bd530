/*
 * Provides a snowball-based projectile, thrown by a player, that carries a Mode and applies that
 * mode's effect where it lands. BABAX spawns primed TNT at any impact, block or entity, and
 * returns at once. For every other mode, only a hit on a living entity triggers the switch. After
 * that, 32 snowball puff particles are spawned and the projectile removes itself on the server.
 * Modes that change the screen, input or GUIs are sent as packets and reach only EntityPlayerMP
 * targets. DEFAULT has no case, so it produces only the particles.
 */
package su.ixneren.kislorod4ik.advanced.common.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.packets.S2CBlockGuis;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CBooling;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CFreeze;

public class EntityMissile extends EntitySnowball {

    /**
     * The thrower is kept as an EntityPlayer so the TNT branch can use its world and pass it to
     * the TNT's constructor.
     */
    private final EntityPlayer thrower;
    private final Mode mode;

    public EntityMissile(World world, EntityPlayer livingBase, Mode mode) {
        super(world, livingBase);
        this.thrower = livingBase;
        this.mode = mode;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition movingObjectPosition) {
        // The TNT branch returns early, so it skips the particles below and does its own
        // server-side spawn and removal, and hits on blocks also trigger it.
        if (mode == Mode.BABAX) {
            // The TNT is spawned only when field_72995_K is false, the same check that guards
            // removal at the end.
            if (!this.field_70170_p.field_72995_K) {
                EntityTNTPrimed tnt = new EntityTNTPrimed(thrower.field_70170_p, movingObjectPosition.field_72311_b, movingObjectPosition.field_72312_c, movingObjectPosition.field_72309_d, thrower);
                tnt.field_70516_a = 5;
                thrower.field_70170_p.func_72838_d(tnt);
                this.func_70106_y();
            }
            return;
        }
        // Block hits and non-living entities skip the switch and go straight to the particles and
        // removal.
        if (movingObjectPosition.field_72308_g instanceof EntityLivingBase) {
            EntityLivingBase livingBase = (EntityLivingBase) movingObjectPosition.field_72308_g;

            switch (mode) {
                case KNOCKBACK: {
                    // Knock the target up and away in a random horizontal direction
                    double factor1 = thrower.field_70170_p.field_73012_v.nextInt(100) - 50, factor2 = thrower.field_70170_p.field_73012_v.nextInt(100) - 50;
                    livingBase.field_70160_al = true;
                    // Each factor lies in -50..49. f1 is their combined length, so dividing by it
                    // gives a push of length 4 in the horizontal plane whatever the random pair.
                    // For example, 30 and -40 give f1 = 50, so the first field loses 2.4 and the
                    // third gains 3.2.
                    float f1 = (float) MathHelper.func_76133_a(factor1 * factor1 + factor2 * factor2);
                    float f2 = 4;
                    livingBase.field_70159_w /= 2.0D;
                    livingBase.field_70181_x /= 2.0D;
                    livingBase.field_70179_y /= 2.0D;
                    livingBase.field_70159_w -= factor1 / (double) f1 * (double) f2;
                    // The vertical field always gains the full 4, after being halved like the
                    // other two.
                    livingBase.field_70181_x += (double) f2;
                    livingBase.field_70179_y -= factor2 / (double) f1 * (double) f2;
                    break;
                }
                case KILL:
                    // Float.MAX_VALUE is passed as the damage amount.
                    livingBase.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
                    break;
                case SLOW:
                    // The arguments are potion id, duration 40 ticks and amplifier 5.
                    livingBase.func_70690_d(new PotionEffect(Potion.field_76421_d.func_76396_c(), 40, 5));
                    break;
                case FREEZE:
                    // Packet-based modes check for EntityPlayerMP, so mobs hit in these modes get
                    // no effect.
                    if (livingBase instanceof EntityPlayerMP) {
                        new S2CFreeze(250).sendToPlayer((EntityPlayerMP) livingBase);
                    }
                    break;
                case SET_1_XP:
                    livingBase.func_70606_j(1f);
                    break;
                case NAUSEA:
                    livingBase.func_70690_d(new PotionEffect(Potion.field_76431_k.func_76396_c(), 200, 1));
                    break;
                case SHUFFLE_INVENTORY:

                    if (livingBase instanceof EntityPlayerMP) {
                        EntityPlayerMP player = (EntityPlayerMP) livingBase;
                        // Arrays.asList is backed by the inventory array, so the shuffle reorders
                        // it in place. Empty slots are shuffled along with full ones.
                        List<ItemStack> list = Arrays.asList(player.field_71071_by.field_70462_a);
                        Collections.shuffle(list);
                        // A copy of the shuffled list is stored back, and func_70296_d is called
                        // after the change.
                        player.field_71071_by.field_70462_a = list.toArray(new ItemStack[0]);
                        player.field_71071_by.func_70296_d();
                    }

                    break;
                case FLIP_SCREEN:
                    if (livingBase instanceof EntityPlayerMP) {
                        new S2CBooling(200f, false).sendToPlayer((EntityPlayerMP) livingBase);
                    }
                    break;
                case INVERT_MOUSE:
                    if (livingBase instanceof EntityPlayerMP) {
                        new S2CBooling(-1f, true).sendToPlayer((EntityPlayerMP) livingBase);
                    }
                    break;
                case ALL_POTIONS:
                    // Every bad effect, 200 ticks at amplifier 1 like the nausea mode.
                    for (Potion potion : PotionsUtils.negativePotions) {
                        // If the reflective scan in PotionsUtils failed, the list is empty and
                        // nothing is applied.
                        livingBase.func_70690_d(new PotionEffect(potion.func_76396_c(), 200, 1));
                    }
                    break;
                case DROP_RANDOM_ITEM:
                    if (livingBase instanceof EntityPlayerMP) {
                        EntityPlayerMP player = (EntityPlayerMP) livingBase;
                        // One of the filled main inventory slots, picked at random, is thrown out.
                        List<Integer> filled = new ArrayList<>();
                        for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
                            if (player.field_71071_by.field_70462_a[i] != null) filled.add(i);
                        }
                        // If the main inventory is empty, nothing is dropped.
                        if (!filled.isEmpty()) {
                            // The index is drawn from the filled slots only. For example, three
                            // filled slots give nextInt(3), so an empty slot is never chosen.
                            int slot = filled.get(field_70146_Z.nextInt(filled.size()));
                            // The stack is read from the slot and dropped first; only then is the
                            // slot cleared, because clearing it first would leave nothing to drop.
                            player.func_71019_a(player.field_71071_by.field_70462_a[slot], true);
                            player.field_71071_by.func_70299_a(slot, null);
                        }
                    }
                    break;
                case BLOCK_GUIS:
                    if (livingBase instanceof EntityPlayerMP) {
                        new S2CBlockGuis().sendToPlayer((EntityPlayerMP) livingBase);
                    }
                    break;
            }
        }

        // Particles are spawned on both sides, unlike the removal below, which runs on the server
        // only.
        for (int i = 0; i < 32; ++i) {
            this.field_70170_p.func_72869_a("snowballpoof", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
        }

        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }

    }

}
