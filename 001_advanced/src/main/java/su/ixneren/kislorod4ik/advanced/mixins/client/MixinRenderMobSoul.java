/*
 * Replaces Draconic Evolution's mob soul item rendering. The mob name is read from the stack NBT
 * and resolved to a cached entity, with custom souls and a cycling random mob for "Any". A shared,
 * time-based rotation is kept, and the entity is drawn with a per-mob scale and a transform chosen
 * by render type. Rotation state is static, so all souls spin in step.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client;

import com.brandon3055.brandonscore.common.utills.ItemNBTHelper;
import com.brandon3055.draconicevolution.client.render.item.RenderMobSoul;
import com.brandon3055.draconicevolution.common.utills.LogHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.kislorod4ik.advanced.client.render.MobSoulRenderCache;
import su.ixneren.kislorod4ik.advanced.common.utils.IEntityLivingBasePath;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ActionCreateSoul;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ZenDraconic;

@Mixin(value = RenderMobSoul.class, remap = false)
public abstract class MixinRenderMobSoul implements IItemRenderer {
    /**
     * Angle in degrees in [0, 360), advanced from elapsed nanoseconds on every render call of any
     * instance.
     */
    @Unique
    private static float metaMods$rotation;
    /**
     * Starts at class load, so the first frame adds all time since then, reduced modulo 360.
     */
    @Unique
    private static long metaMods$lastTime = System.nanoTime();

    @Shadow
    private String[] randomEntitys;

    @Shadow
    private Minecraft mc;

    @Inject(method = "renderItem", at = @At("HEAD"), cancellable = true)
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object[] data, CallbackInfo ci) {
        // The original body never runs, so every path below, including the early return, fully
        // replaces it.
        ci.cancel();

        WorldClient world = mc.field_71441_e;

        // With no client world there is nothing to build an entity in, so nothing is drawn.
        if (world == null) {
            return;
        }

        String mobName = ItemNBTHelper.getString(item, "Name", "Pig");

        Entity mob;

        if ("Any".equals(mobName)) {
            // The value from func_71386_F is divided by 1000 and then taken mod 18 to pick an
            // index from 0 to 17. For example, 12345678 / 1000 = 12345, and 12345 % 18 = 15. The
            // randomEntitys array needs at least 18 entries.
            mob = MobSoulRenderCache.INSTANCE.getOrCreateEntity(randomEntitys[(int)((Minecraft.func_71386_F() / 1000L) % 18L)], world);
        } else {
            // A registered custom soul renders its baseName entity with the custom texture
            // applied, and only when the entity implements IEntityLivingBasePath.
            ActionCreateSoul.CustomSoul customSoul = ZenDraconic.CUSTOM_SOULS.get(mobName);

            if (customSoul == null) {
                mob = MobSoulRenderCache.INSTANCE.getOrCreateEntity(mobName, world);
            } else {
                mob = MobSoulRenderCache.INSTANCE.getOrCreateEntity(customSoul.baseName, world);

                if (mob instanceof IEntityLivingBasePath) {
                    IEntityLivingBasePath iEntityLivingBasePath = (IEntityLivingBasePath) mob;
                    iEntityLivingBasePath.meta$setCustomEntityTexture(customSoul.textureLocation);
                }
            }
        }

        // For skeletons, the SkeletonType NBT value (default 0) is passed to func_82201_a. A null
        // mob fails instanceof, so this is skipped before the fallback below.
        if (mob instanceof EntitySkeleton) {
            EntitySkeleton entitySkeleton = (EntitySkeleton) mob;
            entitySkeleton.func_82201_a(ItemNBTHelper.getInteger(item, "SkeletonType", 0));
        }

        // An unknown name is logged, and a Pig entity is used instead.
        if (mob == null) {
            LogHelper.error("Invalid Mob Name:" + ItemNBTHelper.getString(item, "Name", "Pig"));
            mob = MobSoulRenderCache.INSTANCE.getOrCreateEntity("Pig", world);
        }

        long currentTime = System.nanoTime();

        // Adds one degree per 10,000,000 ns, which is 10 ms. For example, 50 ms between frames
        // adds 5 degrees, and 358 + 5 wraps to 3.
        metaMods$rotation = (metaMods$rotation + ((currentTime - metaMods$lastTime) / 10_000_000F)) % 360F;
        metaMods$lastTime = currentTime;

        GL11.glPushMatrix();
        // Saving GL_ENABLE_BIT lets glPopAttrib below restore the blend state that the last branch
        // enables. The outer 0.5 scale applies to every branch.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
        GL11.glScalef(0.5F, 0.5F, 0.5F);

        float scale = 1F;

        // The mob's class is looked up in field_75626_c to get its String name. MOB_NAMES_TO_SHOW
        // can then override the default scale of 1. For example, an entry of 2 doubles the
        // entity's size.
        String name = (String)EntityList.field_75626_c.get(mob.getClass());

        if (ZenDraconic.MOB_NAMES_TO_SHOW.containsKey(name)) {
            scale = ZenDraconic.MOB_NAMES_TO_SHOW.get(name).floatValue();
        }

        // Inside the outer 0.5 scale, the 13x scale gives an effective 6.5. Each branch pushes and
        // pops its own matrix, so the spin and scale do not leak out.
        if (type == IItemRenderer.ItemRenderType.INVENTORY) {
            GL11.glPushMatrix();
            GL11.glScalef(13F, 13F, 13F);
            GL11.glTranslated(1.2D, 2.2D, 0D);
            GL11.glRotatef(180, 1F, 0F, 0F);
            GL11.glRotatef(metaMods$rotation, 0F, 1F, 0F);
            GL11.glRotatef(-20F, 1F, 0F, 0F);
            GL11.glScalef(scale, scale, scale);

            RenderManager.field_78727_a.func_147940_a(mob, 0D, 0D, 0D, 0F, 1F);
            GL11.glPopMatrix();
        } else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glPushMatrix();
            GL11.glScalef(0.8F, 0.8F, 0.8F);
            GL11.glTranslated(2D, 0.5D, 0D);
            GL11.glRotatef(20F, 0F, 0F, 1F);
            GL11.glRotatef(metaMods$rotation, 0F, 1F, 0F);
            GL11.glRotatef(-20F, 1F, 0F, 0F);
            GL11.glScalef(scale, scale, scale);

            RenderManager.field_78727_a.func_147940_a(mob, 0D, 0D, 0D, 0F, 1F);
            GL11.glPopMatrix();
        } else if (type == ItemRenderType.EQUIPPED) {
            GL11.glPushMatrix();
            GL11.glScalef(0.8F, 0.8F, 0.8F);
            GL11.glTranslated(1D, 0.5D, 0D);
            GL11.glRotatef(20F, 0F, 0F, 1F);
            GL11.glRotatef(metaMods$rotation, 0F, 1F, 0F);
            GL11.glRotatef(-20F, 1F, 0F, 0F);
            GL11.glScalef(scale, scale, scale);

            RenderManager.field_78727_a.func_147940_a(mob, 0D, 0D, 0D, 0F, 1F);
            GL11.glPopMatrix();
        } else {
            // This branch covers every remaining render type. Only here is alpha blending enabled
            // around the draw.
            GL11.glPushMatrix();
            GL11.glScalef(1.5F, 1.5F, 1.5F);
            GL11.glRotatef(metaMods$rotation, 0F, 1F, 0F);
            GL11.glRotatef(-20F, 1F, 0F, 0F);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glScalef(scale, scale, scale);

            RenderManager.field_78727_a.func_147940_a(mob, 0D, 0D, 0D, 0F, 1F);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }

        // These pops must match the pushAttrib and pushMatrix above. Every path that reaches the
        // drawing code passes through here.
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }
}
