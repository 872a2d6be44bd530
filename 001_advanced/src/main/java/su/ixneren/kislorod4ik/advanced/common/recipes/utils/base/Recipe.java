/*
 * Base recipe that computes its hash on the first request and caches it. Subclasses supply the
 * formula through generateHashCode, and the registry uses that hash as its lookup key.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipe;

@NoArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class Recipe implements IRecipe {

    /**
     * MIN_VALUE means the hash is not yet computed, so a formula that yields MIN_VALUE is
     * recomputed on every call.
     */
    protected int hashCode = Integer.MIN_VALUE;

    @Override
    public int hashCode() {
        if(hashCode == Integer.MIN_VALUE) {
            hashCode = generateHashCode();
        }
        return hashCode;
    }

    protected abstract int generateHashCode();

}
