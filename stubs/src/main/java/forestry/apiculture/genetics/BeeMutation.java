// Stand-in for Forestry's BeeMutation: two parent species, the resulting template and the chance.
package forestry.apiculture.genetics;

import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBeeMutation;
import forestry.api.genetics.IAllele;

public class BeeMutation implements IBeeMutation {
    private final IAllele allele0, allele1;
    private final IAllele[] template;
    private final int chance;

    public BeeMutation(IAlleleBeeSpecies allele0, IAlleleBeeSpecies allele1, IAllele[] template, int chance) {
        this.allele0 = allele0;
        this.allele1 = allele1;
        this.template = template;
        this.chance = chance;
    }

    public IAllele getAllele0() { return allele0; }
    public IAllele getAllele1() { return allele1; }
    public IAllele[] getTemplate() { return template; }
    public float getBaseChance() { return chance; }
}
