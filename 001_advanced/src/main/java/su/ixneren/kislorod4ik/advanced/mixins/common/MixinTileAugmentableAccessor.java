/*
 * Invoker accessor for Thermal Expansion's TileAugmentable. Casting a tile to this interface lets
 * callers run its installAugment with an augment id and get back the boolean result.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import cofh.thermalexpansion.block.TileAugmentable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = TileAugmentable.class, remap = false)
public interface MixinTileAugmentableAccessor {

    @Invoker
    boolean invokeInstallAugment(int id);

}
