/*
 * Makes AE2's CraftingGridCache implement CraftingGridCacheAccessor, so the cache can be cast to
 * that interface.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import appeng.me.cache.CraftingGridCache;

import org.spongepowered.asm.mixin.Mixin;

import su.ixneren.kislorod4ik.advanced.server.applied.CraftingGridCacheAccessor;

@Mixin(value = CraftingGridCache.class, remap = false)
public abstract class MixinCraftingGridCache implements CraftingGridCacheAccessor {}
