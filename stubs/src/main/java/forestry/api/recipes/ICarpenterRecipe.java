// Stand-in for Forestry's ICarpenterRecipe: a carpenter recipe (only held as a type here).
package forestry.api.recipes;

public interface ICarpenterRecipe {
}
