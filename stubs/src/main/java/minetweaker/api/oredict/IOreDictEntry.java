// Stand-in for MineTweaker's IOreDictEntry: a script-side ore dictionary name and its stacks.
package minetweaker.api.oredict;

import minetweaker.api.item.IIngredient;

public interface IOreDictEntry extends IIngredient {
}
