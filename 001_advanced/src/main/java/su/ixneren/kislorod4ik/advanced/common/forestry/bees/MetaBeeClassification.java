/*
 * Classification built from a config entry. Its UID is the config prefix followed by the name, and
 * the name also serves as the scientific name. Its localized name and description come from the
 * keys UID.name and UID.description.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.bees;

import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IClassification;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeClassificationData;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.MetaBeeClassificationConfig;

@Getter
public class MetaBeeClassification implements IClassification {
    protected final EnumClassLevel level;
    protected final String UID;
    protected final String scientific;
    protected ArrayList<IAlleleSpecies> memberSpecies = new ArrayList<>();
    @Setter
    protected IClassification parent;

    public MetaBeeClassification(MetaBeeClassificationData config) {
        this.level = config.level;
        this.UID =
            MetaBeeClassificationConfig.prefixClassificationId + config.name;
        this.scientific = config.name;
        // The parent defaults to the registry's family.apidae classification as it stands at
        // construction; setParent can replace it.
        this.parent = AlleleManager.alleleRegistry.getClassification("family.apidae");
    }

    public String getName() {
        return StatCollector.func_74838_a(getUID() + ".name");
    }

    public String getDescription() {
        return StatCollector.func_74838_a(getUID() + ".description");
    }

    public IClassification[] getMemberGroups() {
        return null;
    }

    /**
     * Subgroups are not kept: the argument is dropped and getMemberGroups returns null.
     */
    public void addMemberGroup(IClassification group) {
    }

    public IAlleleSpecies[] getMemberSpecies() {
        return memberSpecies.toArray(new IAlleleSpecies[0]);
    }

    /**
     * A species already in the list (by equals) is skipped, so repeated adds keep one entry;
     * getMemberSpecies returns a fresh array in insertion order.
     */
    public void addMemberSpecies(IAlleleSpecies species) {
        if (!memberSpecies.contains(species)) {
            memberSpecies.add(species);
        }
    }

}
