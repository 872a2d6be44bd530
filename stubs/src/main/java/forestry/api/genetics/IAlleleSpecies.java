// Stand-in for Forestry's IAlleleSpecies: an allele naming a species.
package forestry.api.genetics;

public interface IAlleleSpecies extends IAllele {
    IClassification getBranch();
}
