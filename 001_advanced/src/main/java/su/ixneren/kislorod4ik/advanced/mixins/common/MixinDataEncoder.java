/*
 * Lets IIC2Serializable objects travel through IC2's DataEncoder under type ids that come after
 * IC2's own. getTypeId maps a registered class to a base id plus its customIC2Encoders index.
 * encode writes that id and then lets the object write itself. decode turns the id back into a
 * position in customIC2Decodes and calls the static reader found there.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import ic2.core.network.DataEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.utils.sync.IIC2Serializable;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.SyncableUtils;

@Mixin(value = DataEncoder.class, remap = false)
public abstract class MixinDataEncoder {

    @Shadow
    @Final
    private static Class<?>[] classIds;

    /**
     * Calls IC2's real getTypeId, which passes through injectGetTypeId below.
     */
    @Shadow
    private static int getTypeId(Class<?> clazz) {
        return 0;
    }

    /**
     * Runs just before the inner three-argument encode and cancels the rest, so IC2 never writes
     * these objects itself. Write errors are printed and not rethrown.
     */
    @Inject(
        method = "encode(Ljava/io/DataOutputStream;Ljava/lang/Object;)V",
        at = @At(
            value = "INVOKE",
            target = "Lic2/core/network/DataEncoder;encode(Ljava/io/DataOutputStream;Ljava/lang/Object;Z)V",
            shift = At.Shift.BEFORE),
        cancellable = true)
    private static void injectEncode(DataOutputStream os, Object obj, CallbackInfo ci) {
        if (!(obj instanceof IIC2Serializable)) return;
        ci.cancel();
        try {
            // A class missing from customIC2Encoders falls back to IC2's own lookup.
            int index = getTypeId(obj.getClass());
            os.writeByte(index);
            ((IIC2Serializable) obj).write(os);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Inject(
        method = "decode(Ljava/io/DataInputStream;I)Ljava/lang/Object;",
        at = @At(value = "HEAD"),
        cancellable = true)
    private static void injectDecode(DataInputStream is, int type, CallbackInfoReturnable<Object> cir) {
        int free = metaadvanced$getLastIC2FreeIndex();
        // With 30 classIds the base is 33, so two custom decoders claim types 33 and 34, and type
        // 34 runs list entry 1. Each encoder index must equal the list position of its decoder.
        if (type < free || type >= free + SyncableUtils.customIC2Decodes.size()) return;
        try {
            Method method = SyncableUtils.customIC2Decodes.get(type - free);
            cir.setReturnValue(method.invoke(null, is));
        } catch (Throwable e) {
            throw new RuntimeException("Ошибка декода", e);
        }
    }

    @Inject(method = "getTypeId", at = @At("HEAD"), cancellable = true)
    private static void injectGetTypeId(Class<?> clazz, CallbackInfoReturnable<Integer> cir) {
        int index = SyncableUtils.customIC2Encoders.getOrDefault(clazz, -1);
        if (index == -1) return;
        cir.setReturnValue(metaadvanced$getLastIC2FreeIndex() + index);
    }

    @Unique
    private static int metaadvanced$getLastIC2FreeIndex() {
        return classIds.length + 3;
    }
}
