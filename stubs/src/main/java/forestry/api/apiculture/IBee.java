// Stand-in for Forestry's IBee: a bee read from a stack, with its genome.
package forestry.api.apiculture;

public interface IBee {
    IBeeGenome getGenome();

    String getIdent();
}
