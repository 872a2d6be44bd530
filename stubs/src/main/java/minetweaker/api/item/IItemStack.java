// Stand-in for MineTweaker's IItemStack: a script-side item stack.
package minetweaker.api.item;

public interface IItemStack extends IIngredient {
    IItemStack withDamage(int damage);
}
