// Stand-in for IC2's Ic2Items: stacks of IC2's items, each a plain item named after its field and registered under IC2.
package ic2.core;

import ic2.core.item.reactor.ItemReactorHeatStorage;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class Ic2Items {
    public static ItemStack scrap = stack(new Item(), "scrap");
    public static ItemStack cell = stack(new Item(), "cell");
    public static ItemStack coolantCell = stack(new ItemReactorHeatStorage(), "coolantCell");
    public static ItemStack lapiDust = stack(new Item(), "lapiDust");
    public static ItemStack copperCableItem = stack(new Item(), "copperCableItem");
    public static ItemStack ForgeHammer = stack(new Item(), "ForgeHammer");
    public static ItemStack cutter = stack(new Item(), "cutter");
    public static ItemStack ejectorUpgrade = stack(new Item(), "ejectorUpgrade");
    public static ItemStack TritiumCell = stack(new Item(), "TritiumCell");
    public static ItemStack reactorDepletedUraniumSimple = stack(new Item(), "reactorDepletedUraniumSimple");
    public static ItemStack reactorDepletedUraniumDual = stack(new Item(), "reactorDepletedUraniumDual");
    public static ItemStack reactorDepletedUraniumQuad = stack(new Item(), "reactorDepletedUraniumQuad");
    public static ItemStack reactorDepletedMOXSimple = stack(new Item(), "reactorDepletedMOXSimple");
    public static ItemStack reactorDepletedMOXDual = stack(new Item(), "reactorDepletedMOXDual");
    public static ItemStack reactorDepletedMOXQuad = stack(new Item(), "reactorDepletedMOXQuad");

    /**
     * Fills every stack when the class loads, while IC2 leaves these fields null until its own
     * initialisation assigns them.
     */
    private static ItemStack stack(Item item, String name) {
        item.func_77655_b("ic2." + name);
        Item.field_150901_e.add("IC2:" + name, item);
        return new ItemStack(item);
    }

    private Ic2Items() {}
}
