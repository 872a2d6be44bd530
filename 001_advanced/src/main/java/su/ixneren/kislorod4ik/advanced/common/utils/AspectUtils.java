/*
 * Finds and caches the Thaumcraft aspects of item stacks, parses aspect lists written as text, and
 * draws essentia from an AE essentia grid into an aspect store. getAspectsWithStack fills two
 * static caches keyed by item and damage, and, for stacks with NBT, by a tag hash. A lookup
 * computes the aspects once, and later lookups return the same list object, so a caller that
 * changes a returned list changes what later lookups return. getEssentiaMonitor supplies the
 * storage that pullAspects draws from.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.me.GridAccessException;
import appeng.util.Platform;
import appeng.util.item.AEEssentiaStack;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.shorts.Short2ObjectOpenHashMap;

import lombok.experimental.UtilityClass;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEConnect;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.lib.crafting.ThaumcraftCraftingManager;

import thaumicenergistics.api.grid.IEssentiaGrid;
import thaumicenergistics.api.grid.IMEEssentiaMonitor;

@UtilityClass
public class AspectUtils {

    /**
     * Holds stacks without NBT, cached per item and then per damage value.
     */
    private final Object2ObjectMap<Item, Short2ObjectOpenHashMap<AdvancedAspectList>> CACHE_ASPECTS = new Object2ObjectOpenHashMap<>();
    /**
     * Holds stacks with NBT, which add a third level keyed by an order-independent hash of the tag
     * compound.
     */
    private final Object2ObjectMap<Item, Short2ObjectOpenHashMap<Int2ObjectOpenHashMap<AdvancedAspectList>>> CACHE_ASPECTS_WITH_NBT = new Object2ObjectOpenHashMap<>();

    /**
     * A null stack, or a stack with a null item, returns null. Any other stack gets its object
     * tags plus bonus tags, computed on the first lookup only.
     */
    public AdvancedAspectList getAspectsWithStack(ItemStack itemStack) {
        Item item = itemStack == null ? null : itemStack.field_151002_e;
        if (item == null) return null;
        AdvancedAspectList aspectList;

        if (itemStack.func_77942_o()) {
            Short2ObjectOpenHashMap<Int2ObjectOpenHashMap<AdvancedAspectList>> tmpAspectsStack = CACHE_ASPECTS_WITH_NBT.get(item);
            if (tmpAspectsStack == null) {
                tmpAspectsStack = new Short2ObjectOpenHashMap<>();
                CACHE_ASPECTS_WITH_NBT.put(item, tmpAspectsStack);
            }

            // The damage is cast to short, so a value outside the short range wraps; for example,
            // 32768 becomes -32768 and shares that slot.
            short damage = (short) item.getDamage(itemStack);

            Int2ObjectOpenHashMap<AdvancedAspectList> tmpAspectsNBT = tmpAspectsStack.get(damage);
            if (tmpAspectsNBT == null) {
                tmpAspectsNBT = new Int2ObjectOpenHashMap<>();
                tmpAspectsStack.put(damage, tmpAspectsNBT);
            }

            // Tags with the same entries in a different order hash the same, and any stacks whose
            // hashes are equal share one cached list.
            int nbtHash = Platform.NBTOrderlessHash(itemStack.func_77978_p());
            aspectList = tmpAspectsNBT.get(nbtHash);

            if (aspectList == null) {
                // of turns a null result into an empty list, so an item with no aspects is cached
                // as empty and not computed again.
                aspectList = AdvancedAspectList.of(ThaumcraftCraftingManager.getBonusTags(itemStack, ThaumcraftCraftingManager.getObjectTags(itemStack)));
                tmpAspectsNBT.put(nbtHash, aspectList);
            }

        } else {
            Short2ObjectOpenHashMap<AdvancedAspectList> tmpAspectsStack = CACHE_ASPECTS.get(item);
            if (tmpAspectsStack == null) {
                tmpAspectsStack = new Short2ObjectOpenHashMap<>();
                CACHE_ASPECTS.put(item, tmpAspectsStack);
            }

            short damage = (short) item.getDamage(itemStack);

            aspectList = tmpAspectsStack.get(damage);
            if (aspectList == null) {
                aspectList = AdvancedAspectList.of(ThaumcraftCraftingManager.getBonusTags(itemStack, ThaumcraftCraftingManager.getObjectTags(itemStack)));
                tmpAspectsStack.put(damage, aspectList);
            }
        }

        return aspectList;
    }

    public AspectListFast parseAspects(String stringListAspects) {
        return parseAspects(new AspectListFast(), stringListAspects);
    }

    /**
     * Entries are split on a comma and optional spaces, and each entry on whitespace into a tag
     * and an amount. For example, "ignis 5, aqua 3" adds 5 ignis and 3 aqua. Any entry that does
     * not give exactly two parts is skipped: a leading space in " ignis 5" gives three parts. A
     * non-numeric amount makes Integer.parseInt throw NumberFormatException. The list passed in is
     * filled and returned, so parsed amounts add onto what it already holds.
     */
    public AspectListFast parseAspects(AspectListFast aspectList, String stringListAspects) {
        if (stringListAspects == null || stringListAspects.isEmpty()) return aspectList;

        String[] entries = stringListAspects.split(",\\s*");

        for (String entry : entries) {
            String[] parts = entry.split("\\s+");
            if (parts.length == 2) {
                aspectList.add((Aspect) Aspect.aspects.get(parts[0]), Integer.parseInt(parts[1]));
            }
        }

        return aspectList;
    }

    /**
     * The essentia storage of the grid the tile is on; null while it is on none.
     */
    public IMEEssentiaMonitor getEssentiaMonitor(ITileMEConnect tile) {
        try {
            return tile.getProxy().getGrid().getCache(IEssentiaGrid.class);
        } catch (GridAccessException e) {
            return null;
        }
    }

    /**
     * Draws from an essentia storage (null: none) what the store lacks of each wanted aspect, at
     * most maxPerAspect of each, into the store. For example, wanted ignis 10, 4 stored and 20 in
     * the storage draw 6. Returns whether the store then holds all that is wanted.
     */
    public boolean pullAspects(IMEInventory<IAEEssentiaStack> monitor, BaseActionSource source, AspectListFast store,
                               Object2IntMap<Aspect> wanted, long maxPerAspect) {
        return pullAspects(monitor, Actionable.MODULATE, source, store, wanted, maxPerAspect);
    }

    /**
     * The same draw; with SIMULATE the storage keeps its essentia and the store only counts what
     * it would give.
     */
    public boolean pullAspects(IMEInventory<IAEEssentiaStack> monitor, Actionable mode, BaseActionSource source, AspectListFast store,
                               Object2IntMap<Aspect> wanted, long maxPerAspect) {
        // Starts true and is only ever cleared, so the result is true only if every lacking aspect
        // was fully drawn.
        boolean covered = true;
        for (Object2IntMap.Entry<Aspect> entry : wanted.object2IntEntrySet()) {
            Aspect aspect = entry.getKey();
            // The lack is measured against what the store holds now. Aspects already met are
            // skipped and never touch the storage.
            int lack = entry.getIntValue() - store.getInt(aspect);
            if (lack <= 0) continue;
            // A null monitor counts as nothing drawn, so the result is false as soon as any aspect
            // is lacking.
            IAEEssentiaStack got = monitor == null ? null
                : monitor.extractItems(AEEssentiaStack.create(aspect, Math.min(lack, maxPerAspect)), mode, source);
            int taken = got == null ? 0 : (int) got.getStackSize();
            // The store is credited in SIMULATE mode as well, which is how a simulation counts
            // what it would give.
            store.add(aspect, taken);
            // The loop goes on after a shortfall, so the other aspects are still drawn. Nothing
            // already drawn is returned.
            covered &= taken >= lack;
        }
        return covered;
    }
}
