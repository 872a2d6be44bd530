/*
 * Script entry points under mods.metaadvanced.LuckChanger that fill the two whitelists of the
 * LuckChangerAccept held by RecipesManager. Each stack, given directly or taken from an ore
 * dictionary entry, is copied and wrapped in its own undoable action, which is passed to
 * MineTweakerAPI.apply. Applying an action adds the stack's key, and undoing it removes the key
 * again.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.luckchanger;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import minetweaker.api.oredict.IOreDictEntry;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.LuckChanger")
public class ZenLuckChangerAccept {
    public static final String logPrefix = "LuckChanger";

    @ZenMethod
    public static void addToWhiteList(IItemStack... inputs) {
        for (IItemStack oreStack: inputs) {
            // The copy gives the action its own stack object, separate from the one the script
            // passed in.
            ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack);
            MineTweakerAPI.apply(new ActionLCAddToWhiteList(inputStack));
        }
    }

    @ZenMethod
    public static void addToWhiteList(IOreDictEntry... listOreDict) {
        for (IOreDictEntry oreDict: listOreDict) {
            for (IItemStack oreStack: oreDict.getItems()) {
                ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack);
                MineTweakerAPI.apply(new ActionLCAddToWhiteList(inputStack));
            }
        }
    }

    @ZenMethod
    public static void addToSmeltWhiteList(IItemStack... inputs) {
        for (IItemStack oreStack: inputs) {
            ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack);
            MineTweakerAPI.apply(new ActionLCAddToSmeltWhiteList(inputStack));
        }
    }

    @ZenMethod
    public static void addToSmeltWhiteList(IOreDictEntry... listOreDict) {
        for (IOreDictEntry oreDict: listOreDict) {
            for (IItemStack oreStack: oreDict.getItems()) {
                ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack);
                MineTweakerAPI.apply(new ActionLCAddToSmeltWhiteList(inputStack));
            }
        }
    }

    /**
     * Carries one stack to the general whitelist. The manager is fetched on each call rather than
     * stored, so apply and undo reach whichever instance RecipesManager holds at that moment.
     */
    private static class ActionLCAddToWhiteList extends IActionAdd {

        private final ItemStack input;

        public ActionLCAddToWhiteList(ItemStack input) {
            // Passes the log prefix and a value read from the stack up to IActionAdd.
            super(ZenLuckChangerAccept.logPrefix, input.func_82833_r());

            this.input = input;
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().luckChangerAccept.addToWL(this.input);
        }

        @Override
        public void undo() {
            // Reverses apply by removing the stack's key. removeFromWL leaves the set alone if the
            // key is absent.
            RecipesManager.getInstance().luckChangerAccept.removeFromWL(this.input);
        }
    }

    /**
     * Same shape as the general action but targets the smelting whitelist, so the two lists change
     * independently.
     */
    private static class ActionLCAddToSmeltWhiteList extends IActionAdd {

        private final ItemStack input;

        public ActionLCAddToSmeltWhiteList(ItemStack input) {
            super(ZenLuckChangerAccept.logPrefix, input.func_82833_r());

            this.input = input;
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().luckChangerAccept.addToSWL(this.input);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().luckChangerAccept.removeFromSWL(this.input);
        }
    }
}
