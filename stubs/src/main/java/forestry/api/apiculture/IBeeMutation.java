// Stand-in for Forestry's IBeeMutation: two parent species breeding into a template.
package forestry.api.apiculture;

import forestry.api.genetics.IAllele;

public interface IBeeMutation {
    IAllele getAllele0();

    IAllele getAllele1();

    IAllele[] getTemplate();

    float getBaseChance();
}
