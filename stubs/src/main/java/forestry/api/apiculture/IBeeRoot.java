// Stand-in for Forestry's IBeeRoot: bee templates and mutations, and reading bees from stacks.
package forestry.api.apiculture;

import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import forestry.api.genetics.IAllele;
import forestry.api.genetics.ISpeciesRoot;

public interface IBeeRoot extends ISpeciesRoot {
    IBee getMember(ItemStack stack);

    boolean isMember(ItemStack stack, int type);

    void registerTemplate(String uid, IAllele[] template);

    Map<String, IAllele[]> getGenomeTemplates();

    void registerMutation(IBeeMutation mutation);

    List<IBeeMutation> getMutations(boolean shuffle);
}
