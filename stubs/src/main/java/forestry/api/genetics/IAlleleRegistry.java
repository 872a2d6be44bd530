// Stand-in for Forestry's IAlleleRegistry: alleles, classifications and species roots by id.
package forestry.api.genetics;

import java.util.Map;

public interface IAlleleRegistry {
    void registerAllele(IAllele allele);

    IAllele getAllele(String uid);

    void registerClassification(IClassification classification);

    IClassification getClassification(String uid);

    Map<String, IClassification> getRegisteredClassifications();

    ISpeciesRoot getSpeciesRoot(String uid);
}
