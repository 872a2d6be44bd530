package su.ixneren.kislorod4ik.metatweaker.api.helpers;

import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.metatweaker.MetaItemStack")
public class MetaItemStack {

    /**
     * The same stack with the given meta; the given stack is left unchanged.
     */
    @ZenMethod
    public static IItemStack of(IItemStack stack, int meta) {
        // Meta is the stack's damage value, so it is set through withDamage.
        return stack.withDamage(meta);
    }
}
