// Stand-in for Forestry's Classification: a plain branch of the species tree.
package forestry.core.genetics;

import java.util.ArrayList;
import java.util.List;

import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IClassification;

public class Classification implements IClassification {
    private final EnumClassLevel level;
    private final String uid;
    private final String scientific;
    private final List<IClassification> groups = new ArrayList<>();
    private final List<IAlleleSpecies> species = new ArrayList<>();
    private IClassification parent;

    public Classification(EnumClassLevel level, String uid, String scientific) {
        this.level = level;
        this.uid = level.name().toLowerCase() + "." + uid;
        this.scientific = scientific;
    }

    public EnumClassLevel getLevel() { return level; }
    public String getUID() { return uid; }
    public String getName() { return scientific; }
    public String getScientific() { return scientific; }
    public String getDescription() { return ""; }
    public IClassification[] getMemberGroups() { return groups.toArray(new IClassification[0]); }
    public void addMemberGroup(IClassification group) { groups.add(group); }
    public IAlleleSpecies[] getMemberSpecies() { return species.toArray(new IAlleleSpecies[0]); }
    public void addMemberSpecies(IAlleleSpecies s) { if (!species.contains(s)) species.add(s); }
    public IClassification getParent() { return parent; }
    public void setParent(IClassification parent) { this.parent = parent; }
}
