// Stand-in for MineTweaker's WeightedItemStack: a script stack with a drop chance.
package minetweaker.api.item;

public class WeightedItemStack {
    private final IItemStack stack;
    private final float chance;

    public WeightedItemStack(IItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    public IItemStack getStack() {
        return stack;
    }

    public float getChance() {
        return chance;
    }
}
