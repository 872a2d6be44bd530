/*
 * Builds the list of primal aspects from Thaumcraft's aspect registry on the first call and
 * returns that same cached list on later calls.
 */
package su.ixneren.kislorod4ik.advanced.common.thaum;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import lombok.experimental.UtilityClass;

import thaumcraft.api.aspects.Aspect;

@UtilityClass
public class AspectUtilsFast {

    private static ObjectArrayList<Aspect> primalAspects;

    public static ObjectArrayList<Aspect> getPrimalAspects() {
        // The list is filled only once, so aspects registered after the first call never appear in
        // it.
        if (primalAspects == null) {
            primalAspects = new ObjectArrayList<>();
            for (Aspect aspect : Aspect.aspects.values()) {
                if (aspect.isPrimal()) {
                    primalAspects.add(aspect);
                }
            }
        }
        return primalAspects;
    }

}
