// Stand-in for the AE2 fork's IAEEssentiaStack: an essentia (aspect) stack.
package appeng.api.storage.data;

import thaumcraft.api.aspects.Aspect;

public interface IAEEssentiaStack extends IAEStack<IAEEssentiaStack> {
    Aspect getAspect();
}
