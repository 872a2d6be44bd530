// Stand-in for Forestry's IClassification: a branch of the species tree with its member species.
package forestry.api.genetics;

public interface IClassification {
    enum EnumClassLevel {
        DOMAIN, KINGDOM, PHYLUM, DIVISION, CLASS, ORDER, FAMILY, SUBFAMILY, TRIBE, GENUS
    }

    EnumClassLevel getLevel();

    String getUID();

    String getName();

    String getScientific();

    String getDescription();

    IClassification[] getMemberGroups();

    void addMemberGroup(IClassification group);

    IAlleleSpecies[] getMemberSpecies();

    void addMemberSpecies(IAlleleSpecies species);

    IClassification getParent();

    void setParent(IClassification parent);
}
