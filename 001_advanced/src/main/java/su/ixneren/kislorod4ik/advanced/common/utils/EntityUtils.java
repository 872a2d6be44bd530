/*
 * Sorts registered entity kinds into tiers by class and keeps the tier for each entity name.
 * Classes in the first list get 2, the second 0, the third 1, and any other 3; a custom soul's
 * tier overrides these. init fills the class lists and then ENTITY_TIERS, so getTier(String)
 * returns -1 for every name without a custom soul until init has run. Also finds entities inside a
 * box around a point, and checks whether item and living entities can be used.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import lombok.experimental.UtilityClass;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ActionCreateSoul;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ZenDraconic;

@UtilityClass
public class EntityUtils {

    public String USER_NAME_ALL_RESEARCH = "[Minecraft]";

    /**
     * Filled only by init, with one tier for each registered entity name.
     */
    public final Object2IntMap<String> ENTITY_TIERS = new Object2IntOpenHashMap<>();

    private final Collection<Class<?>> DRAGONS_CLASESS = new ArrayList<>();
    private final Collection<Class<?>> BOSSES_CLASESS = new ArrayList<>();
    private final Collection<Class<?>> DUNGEONS_CLASESS = new ArrayList<>();

    /**
     * A class name that cannot be loaded is dropped without notice, so its entities fall through
     * to a later list or to tier 3. Calling init again appends duplicates to the lists and
     * overwrites the tiers.
     */
    public void init() {
        loadClass(DRAGONS_CLASESS, EntityDragon.class);

        loadClass(BOSSES_CLASESS, "net.divinerpg.entities.base.EntityDivineRPGBoss");
        loadClass(BOSSES_CLASESS, "su.ixneren.mobs.common.entity.base.EntityBoss");
        loadClass(BOSSES_CLASESS, IBossDisplayData.class);
        loadClass(BOSSES_CLASESS, "vazkii.botania.api.boss.IBotaniaBossWithShader");
        loadClass(BOSSES_CLASESS, "WayofTime.alchemicalWizardry.common.entity.mob.EntityElemental");

        loadClass(DUNGEONS_CLASESS, "su.ixneren.mobs.common.entity.base.EntityNPC");

        // Each registered name and class pair gets its tier from getTier(Class).
        EntityList.field_75625_b.forEach((name, clazz) -> ENTITY_TIERS.put(name, getTier(clazz)));
    }

    public int getTier(String name) {
        // A custom soul's tier wins over the computed one, and names that are neither custom nor
        // registered give -1.
        ActionCreateSoul.CustomSoul customSoul = ZenDraconic.CUSTOM_SOULS.get(name);
        if (customSoul != null) {
            return customSoul.tier;
        }
        return ENTITY_TIERS.getOrDefault(name, -1);
    }

    /**
     * The lists are checked in a fixed order and the first match wins, so a class that fits both
     * the first and second lists gets 2, not 0.
     */
    private int getTier(Class<?> clazz) {
        for (Class<?> klass : DRAGONS_CLASESS) {
            if (klass.isAssignableFrom(clazz)) return 2;
        }

        for (Class<?> klass : BOSSES_CLASESS) {
            if (klass.isAssignableFrom(clazz)) return 0;
        }

        for (Class<?> klass : DUNGEONS_CLASESS) {
            if (klass.isAssignableFrom(clazz)) return 1;
        }

        return 3;
    }

    /**
     * Catching Throwable also covers linkage errors, not only a missing class.
     */
    private void loadClass(Collection<Class<?>> to, String from) {
        try {
            to.add(Class.forName(from));
        } catch (Throwable ignored) {
        }
    }

    private void loadClass(Collection<Class<?>> to, Class<?> clazz) {
        to.add(clazz);
    }

    public <T> List<T> findNearbyEntities(@Nonnull World world, Class<T> entityClass, AxisAlignedBB alignedBB) {
        return world.func_72872_a(entityClass, alignedBB);
    }

    /**
     * Runs one query per class and appends the results, so an entity that matches several classes
     * appears once for each match.
     */
    public <T> List<T> findNearbyEntities(World world, List<Class<? extends T>> entityClasses, double posX, double posY, double posZ, float range) {
        List<T> result = new ArrayList<>();
        for (Class<? extends T> entityClass : entityClasses) {
            result.addAll(findNearbyEntities(world, entityClass, posX, posY, posZ, range));
        }

        return result;
    }

    public <T> List<T> findNearbyEntities(@Nonnull World world, Class<T> entityClass, double posX, double posY, double posZ, float range) {
        // The box reaches range along every axis around the point; range 5 at x = 10 spans x from
        // 5 to 15.
        AxisAlignedBB alignedBB = AxisAlignedBB.func_72330_a(posX - range, posY - range, posZ - range, posX + range, posY + range, posZ + range);
        return world.func_72872_a(entityClass, alignedBB);
    }

    /**
     * Returns false for an entity that is flagged by field_70128_L, holds no stack or holds a
     * stack size of 0 or less, after calling func_70106_y on it. A true result leaves the entity
     * untouched.
     */
    public boolean isEntityItemValid(EntityItem entityItem) {
        if (
            !entityItem.field_70128_L && entityItem.func_92059_d() != null
                && entityItem.func_92059_d().field_77994_a > 0
        ) {
            return true;
        }

        entityItem.func_70106_y();
        return false;
    }

    /**
     * Players are rejected whatever the other fields hold.
     */
    public boolean isEntityLivingValid(EntityLivingBase entity) {
        return !entity.field_70128_L && entity.field_70725_aQ <= 0 && !entity.func_85032_ar()
            && entity.field_70172_ad == 0 && !(entity instanceof EntityPlayer);
    }

}
