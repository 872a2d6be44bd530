// Stand-in for Forestry's ISpeciesRoot: the root of one kind of genetic species.
package forestry.api.genetics;

public interface ISpeciesRoot {
    String getUID();
}
