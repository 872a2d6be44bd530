package su.ixneren.kislorod4ik.advanced.common.applied.avarita;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.IRecipeHandler;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.Generated;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers.EncoderOverlayHandler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.InventoryCraftingFake;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2AvaritiaExtreme implements IRecipeHelper<IRecipe> {

    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private static final InventoryCraftingFake tempMatrix = new InventoryCraftingFake(
        9,
        9
    );

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.avaritiaExtremeItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.AvaritiaExtreme.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 81;
    }

    @Override
    public Iterator<IRecipe> getRecipeIterator() {
        return new AvaritiaExtremeRecipesIterator();
    }

    @Override
    public boolean needBackDoesContainerItemLeaveCraftingGrid() {
        return true;
    }

    @Override
    public boolean preSetForInputIsValid(
        ItemStack[] inputs,
        int firstNullsStacksAmount,
        IFuckingRecipeModule resolverFinder,
        boolean isFindingForEncoder
    ) {
        if (!IRecipeHelper.super.preSetForInputIsValid(
            inputs,
            firstNullsStacksAmount,
            resolverFinder,
            isFindingForEncoder
        ) || inputs.length != 81) {
            return false;
        }
        tempMatrix.set(inputs);
        return true;
    }

    @Override
    public boolean inputIsValid(IRecipe recipe, ItemStack[] inputs, int firstNullsStacksAmount, IFuckingRecipeModule resolverFinder) {
        return recipe.func_77569_a(
            tempMatrix,
            null
        );
    }

    @Override
    public ItemStack getOutput(IRecipe currentRecipe, ItemStack[] currentInput) {
        return currentRecipe.func_77571_b();
    }

    @Override
    public ItemStack[] clientPushInputsFromNEI(
        IRecipeHandler recipe,
        int recipeIndex
    ) {
        ItemStack[] matrix = new ItemStack[81];

        for (PositionedStack input : recipe.getIngredientStacks(recipeIndex)) {
            if (input == null || input.item == null) {
                continue;
            }
            // The bottom row of the NEI layout places its four corner slots at irregular offsets
            if (input.rely == 129) {
                if (input.relx == 2) {
                    matrix[63] = EncoderOverlayHandler.getFirst(input);
                } else if (input.relx == 22) {
                    matrix[64] = EncoderOverlayHandler.getFirst(input);
                } else if (input.relx == 128) {
                    matrix[70] = EncoderOverlayHandler.getFirst(input);
                } else if (input.relx == 148) {
                    matrix[71] = EncoderOverlayHandler.getFirst(input);
                } else {
                    int x = (input.relx - 3) / 18;
                    int y = (input.rely - 3) / 18;
                    matrix[y * 9 + x] = EncoderOverlayHandler.getFirst(input);
                }
            } else {
                int x = (input.relx - 3) / 18;
                int y = (input.rely - 3) / 18;
                matrix[y * 9 + x] = EncoderOverlayHandler.getFirst(input);
            }

        }

        return matrix;
    }

    @Generated
    public static RecipeHelperAE2AvaritiaExtreme getInstance() {
        Object $value = instance.get();
        if ($value == null) {
            synchronized (instance) {
                $value = instance.get();
                if ($value == null) {
                    RecipeHelperAE2AvaritiaExtreme actualValue = new RecipeHelperAE2AvaritiaExtreme();
                    $value = actualValue == null ? instance : actualValue;
                    instance.set($value);
                }
            }
        }
        return (RecipeHelperAE2AvaritiaExtreme) ($value == instance ? null : $value);
    }

}
