// Stand-in for Thaumcraft's AspectList: aspects with amounts, in insertion order.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class AspectList {
    public LinkedHashMap<Aspect, Integer> aspects = new LinkedHashMap<>();
}
