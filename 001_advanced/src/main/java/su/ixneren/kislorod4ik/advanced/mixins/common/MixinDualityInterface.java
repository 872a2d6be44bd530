/*
 * Makes AE2's DualityInterface implement ExtendedDualityInterface, so an interface can be cast to
 * it.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import appeng.helpers.DualityInterface;

import org.spongepowered.asm.mixin.Mixin;

import su.ixneren.kislorod4ik.advanced.common.applied.interfaces.ExtendedDualityInterface;

@Mixin(value = DualityInterface.class, remap = false)
public class MixinDualityInterface implements ExtendedDualityInterface {}
