// Stand-in for Forestry's AlleleManager: holds the allele registry.
package forestry.api.genetics;

import forestry.core.genetics.AlleleRegistry;

public class AlleleManager {
    public static IAlleleRegistry alleleRegistry = new AlleleRegistry();
}
