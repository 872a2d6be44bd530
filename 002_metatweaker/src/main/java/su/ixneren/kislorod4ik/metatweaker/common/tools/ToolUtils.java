/*
 * Turns item stacks into text in two forms: a script-style form with angle brackets, an optional
 * tag and a count, and a plain form with name and meta only. A null stack gives the text "null" in
 * every method.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools;

import minetweaker.mc1710.data.NBTConverter;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public final class ToolUtils {

    public static String stackToZenString(ItemStack stack) {
        if (stack == null) {
            return "null";
        }
        // The cap on the printed count is the value of func_77976_d for this stack.
        return stackToZenString(stack, stack.func_77976_d());
    }

    public static String stackToZenString(ItemStack stack, int maxAmount) {
        if (stack == null) {
            return "null";
        }
        StringBuilder result = new StringBuilder();
        result.append('<');
        result.append(Item.field_150901_e.func_148750_c(stack.func_77973_b()));
        // Wildcard meta prints ":*", while meta 0 or any other value not above zero prints
        // nothing. Meta 3 gives a ":3" suffix inside the brackets.
        if (stack.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
            result.append(":*");
        } else if (stack.func_77960_j() > 0) {
            result.append(':').append(stack.func_77960_j());
        }
        result.append('>');
        if (stack.func_77978_p() != null) {
            result.append(".withTag(");
            result.append(NBTConverter.from(stack.func_77978_p(), false).toString());
            result.append(")");
        }

        // The count is capped at maxAmount and shown only above 1. A size of 10 with maxAmount 64
        // prints " * 10", while maxAmount 1 prints no suffix.
        int amount = Math.min(stack.field_77994_a, maxAmount);
        if (amount > 1) {
            result.append(" * ");
            result.append(amount);
        }

        return result.toString();
    }

    public static String stackToString(ItemStack stack) {
        if (stack == null) {
            return "null";
        }
        StringBuilder result = new StringBuilder();
        result.append(Item.field_150901_e.func_148750_c(stack.func_77973_b()));
        if (stack.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
            result.append(":*");
        } else if (stack.func_77960_j() > 0) {
            result.append(':').append(stack.func_77960_j());
        }
        return result.toString();
    }

    private ToolUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
