/*
 * Common root of all recipe kinds, offering one match check over an untyped input.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.api;

public interface IRecipe {

    boolean testWithInput(Object input, boolean checkAmount);

}
