// Stand-in for MineTweaker's ILiquidStack: a script-side fluid stack.
package minetweaker.api.liquid;

import minetweaker.api.item.IIngredient;

public interface ILiquidStack extends IIngredient {
}
