/*
 * Terra plate recipe collection registered with ZenBotania; canAdd accepts every recipe and
 * getName supplies the display name.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate;

import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class BotaniaTerraPlateRecipes extends Recipes<BotaniaTerraPlateRecipe> {

    public BotaniaTerraPlateRecipes() {
        super(ZenBotania.class);
    }

    @Override
    public boolean canAdd(BotaniaTerraPlateRecipe addedRecipe) {
        return true;
    }

    @Override
    public String getName() {
        return "Botania TerraPlate";
    }


}
