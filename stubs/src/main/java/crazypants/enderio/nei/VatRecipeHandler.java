// Stand-in for EnderIO's NEI VatRecipeHandler: only its recipe class is named, as a mixin target.
package crazypants.enderio.nei;

public class VatRecipeHandler {
    public class InnerVatRecipe {
    }
}
