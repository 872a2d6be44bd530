/*
 * Mixin on IC2's StackUtil that declares no members.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import ic2.core.util.StackUtil;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = StackUtil.class, remap = false)
public class MixinStackUtil {}
