// Stand-in for Extra Utilities' EnderConstructorRecipesHandler: the QED recipes.
package com.rwtema.extrautils.tileentity.enderconstructor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.crafting.IRecipe;

public class EnderConstructorRecipesHandler {
    public static List<IRecipe> recipes = new ArrayList<>();
}
