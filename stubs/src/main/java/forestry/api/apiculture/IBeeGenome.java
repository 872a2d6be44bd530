// Stand-in for Forestry's IBeeGenome: the two species of a bee.
package forestry.api.apiculture;

public interface IBeeGenome {
    IAlleleBeeSpecies getPrimary();

    IAlleleBeeSpecies getSecondary();
}
