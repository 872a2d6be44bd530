// Stand-in for Forestry's BeeRoot: bee templates and mutations, bees read from stack NBT, and Forestry's own base species.
package forestry.apiculture.genetics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeMutation;
import forestry.api.apiculture.IBeeRoot;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IClassification;
import forestry.core.genetics.Classification;
import forestry.plugins.PluginApiculture;

public class BeeRoot implements IBeeRoot {
    public static final BeeRoot INSTANCE = new BeeRoot();

    private final Map<String, IAllele[]> templates = new LinkedHashMap<>();
    private final List<IBeeMutation> mutations = new ArrayList<>();
    private boolean forestrySpecies;

    public String getUID() {
        return "rootBees";
    }

    /** Forestry's own flag alleles and the base species addon configs name. */
    private void forestrySpecies() {
        // Built lazily on first use of getMember, registerTemplate or getGenomeTemplates; Forestry
        // registers its species while it loads.
        if (forestrySpecies) return;
        forestrySpecies = true;
        IAllele boolFalse = flag("forestry.boolFalse"), boolTrue = flag("forestry.boolTrue");
        IClassification honey = new Classification(IClassification.EnumClassLevel.GENUS, "honey", "Apis");
        honey.setParent(AlleleManager.alleleRegistry.getClassification("family.apidae"));
        AlleleManager.alleleRegistry.registerClassification(honey);
        // Only these two species exist here, each with a template holding just species and
        // nocturnal; Forestry registers all of its species with full genomes.
        for (String name : new String[] {"Forest", "Meadows"}) {
            AlleleBeeSpecies species = new AlleleBeeSpecies("forestry.species" + name, true, "Sengir",
                "for.bees.species." + name.toLowerCase(), "", honey, name.toLowerCase(), 0xffdc16, 0xffdc16);
            honey.addMemberSpecies(species);
            IAllele[] template = new IAllele[EnumBeeChromosome.values().length];
            template[EnumBeeChromosome.SPECIES.ordinal()] = species;
            template[EnumBeeChromosome.NOCTURNAL.ordinal()] = boolFalse;
            templates.put(species.getUID(), template);
        }
    }

    private static IAllele flag(String uid) {
        IAllele allele = new IAllele() {
            public String getUID() { return uid; }
            public boolean isDominant() { return false; }
        };
        AlleleManager.alleleRegistry.registerAllele(allele);
        return allele;
    }

    /** A bee stack carries its species ids in its NBT: "species" and, if it differs, "species2". */
    public IBee getMember(ItemStack stack) {
        forestrySpecies();
        // Forestry reads a bee from a full genome compound in the stack's NBT, not from these
        // species ids.
        if (stack == null || stack.func_77978_p() == null) return null;
        NBTTagCompound tag = stack.func_77978_p();
        IAllele primary = AlleleManager.alleleRegistry.getAllele(tag.func_74779_i("species"));
        if (!(primary instanceof IAlleleBeeSpecies p)) return null;
        IAllele secondary = tag.func_74764_b("species2") ? AlleleManager.alleleRegistry.getAllele(tag.func_74779_i("species2")) : p;
        IAlleleBeeSpecies s = secondary instanceof IAlleleBeeSpecies b ? b : p;
        IBeeGenome genome = new IBeeGenome() {
            public IAlleleBeeSpecies getPrimary() { return p; }
            public IAlleleBeeSpecies getSecondary() { return s; }
        };
        return new IBee() {
            public IBeeGenome getGenome() { return genome; }
            public String getIdent() { return p.getUID(); }
        };
    }

    public boolean isMember(ItemStack stack, int type) {
        if (getMember(stack) == null) return false;
        Item item = stack.func_77973_b();
        EnumBeeType beeType = EnumBeeType.VALUES[type];
        return beeType == EnumBeeType.QUEEN ? item == PluginApiculture.items.beeQueenGE
            : beeType == EnumBeeType.PRINCESS ? item == PluginApiculture.items.beePrincessGE
            : beeType == EnumBeeType.DRONE && item == PluginApiculture.items.beeDroneGE;
    }

    public void registerTemplate(String uid, IAllele[] template) {
        forestrySpecies();
        templates.put(uid, template);
    }

    public Map<String, IAllele[]> getGenomeTemplates() {
        forestrySpecies();
        return templates;
    }

    public void registerMutation(IBeeMutation mutation) {
        mutations.add(mutation);
    }

    public List<IBeeMutation> getMutations(boolean shuffle) {
        List<IBeeMutation> list = new ArrayList<>(mutations);
        if (shuffle) Collections.shuffle(list);
        return list;
    }
}
