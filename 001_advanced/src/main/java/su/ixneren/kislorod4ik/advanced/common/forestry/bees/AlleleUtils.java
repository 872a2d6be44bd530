/*
 * Helpers over Forestry's allele registry: they look up an allele by UID, copy a genome array,
 * search the registered classifications for a species by UID, and build a bee genome from a base
 * template with the species and overrides filled in.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.bees;

import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IAlleleBeeSpeciesCustom;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IClassification;

import java.util.Map;

import lombok.experimental.UtilityClass;

import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeData;

@UtilityClass
public class AlleleUtils {

    public IAllele getAllele(String fullName) {
        return AlleleManager.alleleRegistry.getAllele(fullName);
    }

    /**
     * Shallow copy: a new array that holds the same allele objects.
     */
    public IAllele[] copy(IAllele[] genome) {
        IAllele[] newArray = new IAllele[genome.length];
        System.arraycopy(genome, 0, newArray, 0, genome.length);

        return newArray;
    }

    /**
     * Scans every member species of every registered classification and returns the first bee
     * species with that UID, or null, so a species in no classification is never found.
     */
    public IAlleleBeeSpecies findBeeSpecies(String speciesName) {
        for (Map.Entry<String, IClassification> entry : AlleleManager.alleleRegistry.getRegisteredClassifications().entrySet()) {
            for (IAlleleSpecies entry2 : entry.getValue().getMemberSpecies()) {
                if (entry2 instanceof IAlleleBeeSpecies)
                    if (entry2.getUID().equals(speciesName)) return (IAlleleBeeSpecies) entry2;
            }
        }
        return null;
    }

    public IAlleleSpecies findSpecies(String speciesName) {
        for (Map.Entry<String, IClassification> entry : AlleleManager.alleleRegistry.getRegisteredClassifications().entrySet()) {
            for (IAlleleSpecies entry2 : entry.getValue().getMemberSpecies()) {
                if (entry2.getUID().equals(speciesName)) return entry2;
            }
        }
        return null;
    }

    /**
     * Works on a copy, so the stored template for data.base stays unchanged; data.base must name a
     * registered template. The species slot is set to parent, then each overwriteGenome entry
     * replaces the slot at its chromosome's ordinal.
     */
    public IAllele[] createBeeGenome(MetaBeeData data, IAlleleBeeSpeciesCustom parent) {
        IAllele[] genome = copy(MetaBeeManager.getBeeRoot().getGenomeTemplates().get(data.base));
        genome[EnumBeeChromosome.SPECIES.ordinal()] = parent;

        for (Map.Entry<EnumBeeChromosome, String> entry : data.overwriteGenome.entrySet()) {
            genome[entry.getKey().ordinal()] = getAllele(entry.getValue());
        }
        return genome;
    }
}
