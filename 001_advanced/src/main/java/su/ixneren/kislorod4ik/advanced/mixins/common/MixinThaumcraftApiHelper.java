/*
 * Mixin on ThaumcraftApiHelper that declares no members.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import org.spongepowered.asm.mixin.Mixin;

import thaumcraft.api.ThaumcraftApiHelper;

@Mixin(value = ThaumcraftApiHelper.class, remap = false)
public class MixinThaumcraftApiHelper {}
