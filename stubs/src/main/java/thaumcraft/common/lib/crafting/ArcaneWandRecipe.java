// Stand-in for Thaumcraft's ArcaneWandRecipe: the arcane recipe that assembles a wand from parts; it knows no parts here.
package thaumcraft.common.lib.crafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import thaumcraft.api.aspects.AspectList;

import thaumcraft.api.crafting.IArcaneRecipe;

public class ArcaneWandRecipe implements IArcaneRecipe {
    public ItemStack getCraftingResult(IInventory inv) {
        return null;
    }

    public ItemStack getRecipeOutput() {
        return null;
    }

    public String getResearch() {
        return "";
    }

    public boolean matches(IInventory inv, World world, EntityPlayer player) {
        // Always false here, unlike Thaumcraft, which matches grids of wand parts.
        return false;
    }

    public AspectList getAspects() {
        return new AspectList();
    }
}
