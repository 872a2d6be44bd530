/*
 * Recipe type that combines an array of inputs with a single output.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.api;

public interface IRecipeMany2One extends IRecipeManyInput, IRecipeOneResult {

}
