// Stand-in for Botania's BotaniaAPI: the rune altar, mana infusion and elven trade recipe lists.
package vazkii.botania.api;

import java.util.ArrayList;
import java.util.List;

import vazkii.botania.api.recipe.RecipeElvenTrade;
import vazkii.botania.api.recipe.RecipeManaInfusion;
import vazkii.botania.api.recipe.RecipeRuneAltar;

public class BotaniaAPI {
    public static List<RecipeRuneAltar> runeAltarRecipes = new ArrayList<>();
    public static List<RecipeManaInfusion> manaInfusionRecipes = new ArrayList<>();
    public static List<RecipeElvenTrade> elvenTradeRecipes = new ArrayList<>();
}
