// Stand-in for Forestry's IAlleleBeeSpecies: a bee species allele.
package forestry.api.apiculture;

import forestry.api.genetics.IAlleleSpecies;

public interface IAlleleBeeSpecies extends IAlleleSpecies {
}
