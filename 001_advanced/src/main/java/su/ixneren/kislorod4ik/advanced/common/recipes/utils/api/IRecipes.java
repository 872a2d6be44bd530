/*
 * Recipe collection whose iterator comes from allRecipes, so a for-each visits exactly what
 * allRecipes returns.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.api;

import java.util.Collection;
import java.util.Iterator;

import javax.annotation.Nonnull;

public interface IRecipes<R extends IRecipe> extends Iterable<R> {

    Collection<R> allRecipes();

    @Nonnull
    @Override
    default Iterator<R> iterator() {
        return allRecipes().iterator();
    }
}
