/*
 * Skips Draconic Evolution's drop handler for entities whose loot was rolled for a spawner. The
 * flag is set by generateLoot in MixinEntityLivingBase.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import com.brandon3055.draconicevolution.common.handler.MinecraftForgeEventHandler;

import net.minecraftforge.event.entity.living.LivingDropsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.kislorod4ik.advanced.common.utils.IEntityLivingBasePath;

@Mixin(value = MinecraftForgeEventHandler.class, remap = false)
public class MixinMinecraftForgeEventHandler {

    @Inject(method = "onDropEvent", at = @At("HEAD"), cancellable = true)
    public void onDropEvent(LivingDropsEvent event, CallbackInfo ci) {
        // Entities without the mixed-in interface go through the handler as usual.
        if (!(event.entity instanceof IEntityLivingBasePath)) return;
        IEntityLivingBasePath entity = (IEntityLivingBasePath) event.entity;
        if (entity.entityInSpawner()) {
            ci.cancel();
        }
    }

}
