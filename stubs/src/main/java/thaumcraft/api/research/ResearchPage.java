// Stand-in for Thaumcraft's ResearchPage: a page of a research entry, text or a recipe, with its type.
package thaumcraft.api.research;

import net.minecraft.item.crafting.IRecipe;

import thaumcraft.api.crafting.CrucibleRecipe;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.InfusionEnchantmentRecipe;
import thaumcraft.api.crafting.InfusionRecipe;

public class ResearchPage {
    /**
     * Only six of Thaumcraft's page types exist here, so image, smelting, aspect, compound and
     * concealed-text pages have no value.
     */
    public enum PageType {
        TEXT, NORMAL_CRAFTING, ARCANE_CRAFTING, CRUCIBLE_CRAFTING, INFUSION_CRAFTING, INFUSION_ENCHANTMENT
    }

    public PageType type;
    public String text = null;
    public Object recipe = null;

    public ResearchPage(String text) {
        this.type = PageType.TEXT;
        this.text = text;
    }

    public ResearchPage(IRecipe recipe) {
        this.type = PageType.NORMAL_CRAFTING;
        this.recipe = recipe;
    }

    public ResearchPage(IArcaneRecipe recipe) {
        this.type = PageType.ARCANE_CRAFTING;
        this.recipe = recipe;
    }

    public ResearchPage(CrucibleRecipe recipe) {
        this.type = PageType.CRUCIBLE_CRAFTING;
        this.recipe = recipe;
    }

    public ResearchPage(InfusionRecipe recipe) {
        this.type = PageType.INFUSION_CRAFTING;
        this.recipe = recipe;
    }

    public ResearchPage(InfusionEnchantmentRecipe recipe) {
        this.type = PageType.INFUSION_ENCHANTMENT;
        this.recipe = recipe;
    }
}
