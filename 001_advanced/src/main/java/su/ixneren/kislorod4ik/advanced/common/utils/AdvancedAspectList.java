/*
 * Maps Thaumcraft aspects to int amounts on top of a fastutil open hash map. The constructors only
 * forward to the map. The add methods accumulate into existing amounts instead of replacing them,
 * so a list can sum the aspects of several sources, each scaled by a multiplier.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.Map;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class AdvancedAspectList extends Object2IntOpenHashMap<Aspect> {

    public AdvancedAspectList(int expected, float f) {
        super(expected, f);
    }

    public AdvancedAspectList(int expected) {
        super(expected);
    }

    public AdvancedAspectList() {
        super();
    }

    public AdvancedAspectList(Map<? extends Aspect, ? extends Integer> m, float f) {
        super(m, f);
    }

    public AdvancedAspectList(Map<? extends Aspect, ? extends Integer> m) {
        super(m);
    }

    public AdvancedAspectList(Object2IntMap<Aspect> m, float f) {
        super(m, f);
    }

    public AdvancedAspectList(Object2IntMap<Aspect> m) {
        super(m);
    }

    public AdvancedAspectList(Aspect[] k, int[] v, float f) {
        super(k, v, f);
    }

    public AdvancedAspectList(Aspect[] k, int[] v) {
        super(k, v);
    }

    /**
     * Returns a new empty list when the argument, its aspects map or that map is empty; otherwise
     * its entries fill a new map.
     */
    public static AdvancedAspectList of(AspectList aspectList) {
        if (
            aspectList == null || aspectList.aspects == null || aspectList.aspects.isEmpty()
        ) return new AdvancedAspectList();
        return new AdvancedAspectList(aspectList.aspects);
    }

    public void add(Aspect aspect, int amount, int multiplyInt) {
        // getInt gives the map's default return value, which is 0 unless changed, for an absent
        // aspect. For example, add(ignis, 3, 2) on a list without ignis stores 6, and a negative
        // product lowers the amount.
        this.put(aspect, this.getInt(aspect) + (amount * multiplyInt));
    }

    public void add(Aspect aspect, int amount) {
        this.add(aspect, amount, 1);
    }

    /**
     * Each entry of tmp is added scaled by multiplyInt; for example, tmp {ignis 2} with multiplier
     * 3 into {ignis 1} leaves ignis 7.
     */
    public void add(Object2IntOpenHashMap<Aspect> tmp, int multiplyInt) {
        ObjectIterator<Object2IntMap.Entry<Aspect>> iterator = tmp.object2IntEntrySet().fastIterator();
        while (iterator.hasNext()) {
            Object2IntMap.Entry<Aspect> next = iterator.next();
            this.add(next.getKey(), next.getIntValue(), multiplyInt);
        }
    }

    public void add(Object2IntOpenHashMap<Aspect> tmp) {
        this.add(tmp, 1);
    }

}
