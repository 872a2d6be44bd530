package su.ixneren.kislorod4ik.advanced.mixins.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.kislorod4ik.advanced.common.utils.IEntityLivingBasePath;

/**
 * Gives every living entity a custom texture slot and a spawner flag through
 * IEntityLivingBasePath.
 */
@Mixin(value = EntityLivingBase.class)
public abstract class MixinEntityLivingBase extends Entity implements IEntityLivingBasePath {

    public MixinEntityLivingBase(World world) {
        super(world);
    }

    private ResourceLocation meta$customEntityTexture;

    /**
     * Set once the entity's loot has been rolled by a spawner (generateLoot).
     */
    private boolean inSpawner;

    /**
     * A spawner's kill: the entity is marked as in a spawner, its drop methods run as for a kill by
     * a player with the given looting level, and what they drop is kept in capturedDrops for the
     * spawner instead of entering the world.
     */
    @Override
    public void generateLoot(int looting) {
        this.inSpawner = true;
        this.captureDrops = true;
        this.capturedDrops.clear();
        func_70628_a(true, looting);
        func_82160_b(true, looting);
        this.captureDrops = false;
    }

    @Override
    public boolean entityInSpawner() {
        return this.inSpawner;
    }

    @Override
    public void meta$setCustomEntityTexture(ResourceLocation texture) {
        this.meta$customEntityTexture = texture;
    }

    @Override
    public ResourceLocation meta$getCustomEntityTexture() {
        return this.meta$customEntityTexture;
    }

    /**
     * These shadows expose the vanilla drop methods to code that extends this mixin.
     */
    @Shadow
    protected void func_70600_l(int p_70600_1_) {}

    @Shadow
    protected void func_82160_b(boolean p_82160_1_, int p_82160_2_) {}

    @Shadow
    protected void func_70628_a(boolean p_70628_1_, int p_70628_2_) {}

}
