/*
 * Handles Botania mana infusion recipes, whose kind (none, alchemy or conjuration) is set by a
 * catalyst stack and kept in a per-pattern module. Matching has two paths. For the encoder, inputs
 * are [catalyst, item], and preSetForInputIsValid records the catalyst's kind in a field.
 * Otherwise a single item is checked against the kind stored in the module passed in.
 * createNewModule and readModuleFromNBT build that module from a recipe or from NBT.
 * getStacksForLoad turns it back into a catalyst slot, and correctingInputsWithEncoder drops the
 * catalyst from two-slot inputs. Both mutable fields belong to the shared singleton, so preSet
 * must precede matching.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.botania;

import codechicken.nei.recipe.IRecipeHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers.EncoderOverlayHandler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelperHasModule;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeManaInfusion;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2BotaniaInfusion implements IRecipeHelperHasModule<RecipeManaInfusion> {

    public static RecipeHelperAE2BotaniaInfusion getInstance() {
        return RecipeHelperAE2BotaniaInfusion.InstanceHelper.instance;
    }

    private static class InstanceHelper {
        private static final RecipeHelperAE2BotaniaInfusion instance = new RecipeHelperAE2BotaniaInfusion();
    }

    /**
     * Catalyst kind from the last two-slot encoder preSet. Other preSet calls leave it unchanged,
     * so it can hold a value from an earlier search.
     */
    private TypeInfusion typeInfusionForValid;
    /**
     * Written on every preSet call, even for null inputs; the only read is inside preSet itself.
     */
    private boolean isFindForEncoder;


    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.botaniaInfusionItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BotaniaInfusion.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // Slot 0 holds the catalyst and slot 1 the item to infuse, matching the order built by
        // getStacksForLoad and clientPushInputsFromNEI.
        return 2;
    }

    @Override
    public Iterator<RecipeManaInfusion> getRecipeIterator() {
        return BotaniaAPI.manaInfusionRecipes.iterator();
    }

    @Override
    public boolean preSetForInputIsValid(final ItemStack[] inputs, final int amountNulls, final IFuckingRecipeModule module, final boolean isForEncoder) {
        isFindForEncoder = isForEncoder;
        if (inputs == null) return false;
        // The non-encoder path accepts only a single non-null stack: length 1 with amountNulls 0
        // gives true, and a two-element array gives false.
        if (!isFindForEncoder) return inputs.length == 1 && amountNulls == 0;
        // The encoder path accepts only the two-slot layout. The first slot sets the kind; a null
        // or unrecognised stack there yields NONE.
        if (inputs.length == 2) {
            typeInfusionForValid = TypeInfusion.of(inputs[0]);
            return true;
        }
        return false;
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(RecipeManaInfusion recipe, ItemStack[] inputs) {
        // Keeps only the infused item, dropping the catalyst; arrays of any other length are
        // returned unchanged.
        return inputs.length == 2 ? new ItemStack[]{inputs[1]} : inputs;
    }

    @Override
    public ItemStack[] getStacksForLoad(final FuckingRecipe<RecipeManaInfusion, ?> recipe) {
        // With no infusion module the catalyst slot is null. The item comes from the first
        // original input, giving the [catalyst, item] layout.
        RecipeModuleBotaniaInfusion module = recipe.getModule(RecipeModuleBotaniaInfusion.class);
        return new ItemStack[]{
                module == null ? null : module.typeInfusion.getCatalyst(),
                recipe.originMcInputs[0]
        };
    }

    @Override
    public boolean inputIsValid(RecipeManaInfusion recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // With a conjuration catalyst, a recipe whose output equals the item in slot 1 is
        // rejected. For example, conjuration plus item X skips any recipe that produces X, even
        // one that accepts X.
        if (typeInfusionForValid == TypeInfusion.CONJURATION
                && inputs.length == 2
                && StackUtils.isItemStackEqualFast(inputs[1], getOutput(recipe, inputs)
                )) {
            return false;
        }
        // Encoder path: two slots, an item present and no module, with the kind taken from
        // preSet's catalyst. Loaded path: one slot and an infusion module, with the kind taken
        // from that module. Any other combination is false, including a module of another type.
        if (inputs.length == 2 && inputs[1] != null && module == null) {
            return typeInfusionForValid.isSame(recipe)
                    && recipe.matches(inputs[1]);
        } else if (inputs.length == 1 && module instanceof RecipeModuleBotaniaInfusion) {
            return ((RecipeModuleBotaniaInfusion) module).typeInfusion.isSame(recipe)
                    && recipe.matches(inputs[0]);
        }
        return false;
    }

    @Override
    public ItemStack getOutput(RecipeManaInfusion recipe, ItemStack[] inputs) {
        return recipe.getOutput();
    }

    @Override
    public IFuckingRecipeModule readModuleFromNBT(final NBTTagCompound tag) {
        return RecipeModuleBotaniaInfusion.of(tag);
    }

    @Override
    public IFuckingRecipeModule createNewModule(FuckingRecipe<RecipeManaInfusion, ?> fuckingRecipe) {
        // The module stores the kind derived from the recipe's own alchemy and conjuration flags.
        return RecipeModuleBotaniaInfusion.of(TypeInfusion.of(fuckingRecipe.recipe));
    }

    @Override
    public ItemStack[] clientPushInputsFromNEI(final IRecipeHandler recipe, final int recipeIndex) {
        final List<ItemStack> back = new ArrayList<>();
        // Slot 0 takes the first of NEI's other stacks as the catalyst, and slot 1 takes the
        // ingredient stack read with index 1.
        back.add(EncoderOverlayHandler.getFirst(recipe.getOtherStacks(recipeIndex)));
        back.add(EncoderOverlayHandler.get(recipe.getIngredientStacks(recipeIndex), 1));
        return back.toArray(new ItemStack[0]);
    }

    /**
     * Infusion kind, stored in NBT under its one-letter nbtName.
     */
    public enum TypeInfusion {
        NONE("n"),
        ALCHEMY("a"),
        CONJURATION("c");

        /**
         * Cached once because every values() call returns a fresh array copy.
         */
        public final static TypeInfusion[] VALUES = values();
        public final String nbtName;

        TypeInfusion(String nbtName) {
            this.nbtName = nbtName;
        }

        /**
         * Linear search by NBT code. Unknown codes and null both fall through to NONE, since
         * equals(null) is false.
         */
        public static TypeInfusion of(final String nbtName) {
            for (TypeInfusion value : VALUES) {
                if (value.nbtName.equals(nbtName)) {
                    return value;
                }
            }
            return NONE;
        }

        public static TypeInfusion of(final ItemStack stack) {
            // The alchemy catalyst is tested before the conjuration one; a null stack, or one
            // matching neither, gives NONE.
            return stack == null ? NONE : ModuleBotania.botaniaCatalystAlchemy.func_77969_a(stack) ? ALCHEMY
                    : ModuleBotania.botaniaCatalystConjuration.func_77969_a(stack) ? CONJURATION : NONE;
        }

        /**
         * NONE has no catalyst, so its slot is left null.
         */
        public ItemStack getCatalyst() {
            switch (this) {
                case ALCHEMY:
                    return ModuleBotania.botaniaCatalystAlchemy;
                case CONJURATION:
                    return ModuleBotania.botaniaCatalystConjuration;
                default:
                    return null;
            }
        }

        public static TypeInfusion of(RecipeManaInfusion recipe) {
            // Alchemy is checked first, so a recipe flagged as both counts as ALCHEMY.
            return recipe.isAlchemy() ? ALCHEMY
                    : recipe.isConjuration() ? CONJURATION : NONE;
        }

        /**
         * Compares this kind with the kind derived from the recipe, using the same precedence as
         * of(recipe).
         */
        public boolean isSame(RecipeManaInfusion recipe) {
            return this == of(recipe);
        }
    }
}
