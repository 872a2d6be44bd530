/*
 * Named collection of many-input recipes whose canAdd accepts every recipe, so no duplicate or
 * overlap check happens here.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.base;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.api.RecipesManyInput;

public class BaseRecipesManyInput extends RecipesManyInput<IRecipeManyInput> {
    @Getter
    private final String name;

    public BaseRecipesManyInput(Class<?> zenClass, String name) {
        super(zenClass);
        this.name = name;
    }

    public BaseRecipesManyInput(String name) {
        // A null zen class is passed to the parent when only a name is given.
        this(null, name);
    }

    @Override
    public boolean canAdd(IRecipeManyInput recipe) {
        return true;
    }
}
