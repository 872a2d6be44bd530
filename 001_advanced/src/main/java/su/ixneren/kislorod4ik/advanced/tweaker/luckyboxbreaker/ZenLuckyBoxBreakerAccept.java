/*
 * Script methods under mods.metaadvanced.LuckyBoxBreaker that copy each given stack, or each item
 * of each ore dictionary entry, and queue one undoable action per stack through
 * MineTweakerAPI.apply. Applying an action adds the stack's key to the luckyBreakerAccept
 * whitelist in RecipesManager, and undoing it removes the key.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.luckyboxbreaker;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import minetweaker.api.oredict.IOreDictEntry;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.LuckyBoxBreaker")
public class ZenLuckyBoxBreakerAccept {
    public static final String logPrefix = "LuckyBoxBreaker";

    @ZenMethod
    public static void addToWhiteList(IItemStack... inputs) {
        for (IItemStack oreStack: inputs) {
            ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack);
            MineTweakerAPI.apply(new ActionLCAddToWhiteList(inputStack));
        }
    }

    @ZenMethod
    public static void addToWhiteList(IOreDictEntry... listOreDict) {
        for (IOreDictEntry oreDict: listOreDict) {
            // An entry with n items queues n actions; an entry with no items queues nothing.
            for (IItemStack oreStack: oreDict.getItems()) {
                ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack);
                MineTweakerAPI.apply(new ActionLCAddToWhiteList(inputStack));
            }
        }
    }

    /**
     * The manager is looked up on each apply and undo instead of holding the whitelist, so both
     * reach the instance current at that time.
     */
    private static class ActionLCAddToWhiteList extends IActionAdd {

        private final ItemStack input;

        public ActionLCAddToWhiteList(ItemStack input) {
            super(ZenLuckyBoxBreakerAccept.logPrefix, input.func_82833_r());

            this.input = input;
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().luckyBreakerAccept.addToWL(this.input);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().luckyBreakerAccept.removeFromWL(this.input);
        }
    }
}
