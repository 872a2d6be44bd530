/*
 * Recipe type that pairs a single ItemStack input with a single output.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.api;

public interface IRecipeOne2One extends IRecipeOneInput, IRecipeOneResult {

}
