// Stand-in for the maker's tcaddon EngineersKey: the engineer's key item, whose use on a multiblock is handled by the tcaddon.
package su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey;

import net.minecraft.item.Item;

public class EngineersKey extends Item {
}
