// Stand-in for Forestry's AlleleRegistry: stores alleles, classifications and species roots, with the bee root and the apidae family registered.
package forestry.core.genetics;

import java.util.LinkedHashMap;
import java.util.Map;

import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleRegistry;
import forestry.api.genetics.IClassification;
import forestry.api.genetics.ISpeciesRoot;
import forestry.apiculture.genetics.BeeRoot;

public class AlleleRegistry implements IAlleleRegistry {
    private final Map<String, IAllele> alleles = new LinkedHashMap<>();
    private final Map<String, IClassification> classifications = new LinkedHashMap<>();
    private final Map<String, ISpeciesRoot> roots = new LinkedHashMap<>();

    public AlleleRegistry() {
        roots.put("rootBees", BeeRoot.INSTANCE);
        registerClassification(new Classification(IClassification.EnumClassLevel.FAMILY, "apidae", "Apidae"));
    }

    public void registerAllele(IAllele allele) {
        alleles.put(allele.getUID(), allele);
    }

    public IAllele getAllele(String uid) {
        return alleles.get(uid);
    }

    public void registerClassification(IClassification classification) {
        classifications.put(classification.getUID(), classification);
    }

    public IClassification getClassification(String uid) {
        return classifications.get(uid);
    }

    public Map<String, IClassification> getRegisteredClassifications() {
        return classifications;
    }

    public ISpeciesRoot getSpeciesRoot(String uid) {
        return roots.get(uid);
    }
}
