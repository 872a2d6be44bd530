/*
 * Base for creative storage cell items: it builds the name item_creative_<name>_cell, limits the
 * stack size to one, disables repair, and moves the item to the AE2 tab with a texture chosen by
 * name.
 */
package su.ixneren.kislorod4ik.advanced.common.items.applied;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BaseItemCustomCreativeCell extends MetaBaseItem {
    public BaseItemCustomCreativeCell(String name) {
        super("item_creative_" + name + "_cell");

        this.func_77625_d(1);
        this.setNoRepair();

        this.func_77637_a(ModuleApplied.AE2);
        this.func_111206_d("metaadvanced:applied/cells/" + name);
    }
}
