// Stand-in for Forestry's IAllele: a registered allele with its id.
package forestry.api.genetics;

public interface IAllele {
    String getUID();

    boolean isDominant();
}
