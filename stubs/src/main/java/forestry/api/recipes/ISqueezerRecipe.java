// Stand-in for Forestry's ISqueezerRecipe: a squeezer recipe (only held as a type here).
package forestry.api.recipes;

public interface ISqueezerRecipe {
}
