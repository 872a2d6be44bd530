// Stand-in for Thaumcraft's InfusionEnchantmentRecipe: an infusion that applies an enchantment.
package thaumcraft.api.crafting;

import net.minecraft.enchantment.Enchantment;

public class InfusionEnchantmentRecipe {
    public Enchantment enchantment;
    public String research;

    /**
     * Unlike Thaumcraft's, this constructor takes no instability, aspects or components.
     */
    public InfusionEnchantmentRecipe(String research, Enchantment enchantment) {
        this.research = research;
        this.enchantment = enchantment;
    }

    public Enchantment getEnchantment() {
        return enchantment;
    }

    public String getResearch() {
        return research;
    }
}
