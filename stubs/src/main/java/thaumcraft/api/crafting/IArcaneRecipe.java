// Stand-in for Thaumcraft's IArcaneRecipe: an arcane workbench recipe with output, research key, grid match and vis cost.
package thaumcraft.api.crafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import thaumcraft.api.aspects.AspectList;

public interface IArcaneRecipe {
    ItemStack getCraftingResult(IInventory inv);

    ItemStack getRecipeOutput();

    String getResearch();

    boolean matches(IInventory inv, World world, EntityPlayer player);

    AspectList getAspects();
}
