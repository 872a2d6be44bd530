// Stand-in for Forestry's EnumBeeChromosome: positions of the alleles in a bee genome.
package forestry.api.apiculture;

public enum EnumBeeChromosome {
    SPECIES, NOCTURNAL
}
