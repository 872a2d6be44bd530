// Stand-in for the AE2 fork's IAEEssentiaStack: an essentia (aspect) stack.
package appeng.api.storage.data;

public interface IAEEssentiaStack extends IAEStack<IAEEssentiaStack> {
}
