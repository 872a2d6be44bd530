// Stand-in for Forestry's bee species allele: its id, branch, flags, products and icon provider; registers itself on creation.
package forestry.apiculture.genetics;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

import forestry.api.apiculture.IAlleleBeeSpeciesCustom;
import forestry.api.apiculture.IBeeIconProvider;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IClassification;

public class AlleleBeeSpecies implements IAlleleBeeSpeciesCustom {
    private final String uid;
    private final boolean dominant;
    private final IClassification branch;
    public final String binomial;
    public final int primaryColor, secondaryColor;
    public boolean nocturnal, hasEffect, secret, counted = true;
    public final Map<ItemStack, Float> products = new LinkedHashMap<>();
    public final Map<ItemStack, Float> specialties = new LinkedHashMap<>();
    public IBeeIconProvider iconProvider;

    public AlleleBeeSpecies(String uid, boolean dominant, String authority, String unlocalizedName,
        String unlocalizedDescription, IClassification branch, String binomial, int primaryColor, int secondaryColor) {
        this.uid = uid;
        this.dominant = dominant;
        this.branch = branch;
        this.binomial = binomial;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        AlleleManager.alleleRegistry.registerAllele(this);
    }

    public String getUID() { return uid; }
    public boolean isDominant() { return dominant; }
    public IClassification getBranch() { return branch; }
    public IAlleleBeeSpeciesCustom setNocturnal() { nocturnal = true; return this; }
    public IAlleleBeeSpeciesCustom setHasEffect() { hasEffect = true; return this; }
    public IAlleleBeeSpeciesCustom setIsSecret() { secret = true; return this; }
    public IAlleleBeeSpeciesCustom setIsNotCounted() { counted = false; return this; }
    /**
     * Takes any product and chance; Forestry's version throws on a null product or a chance
     * outside (0, 1].
     */
    public IAlleleBeeSpeciesCustom addProduct(ItemStack product, float chance) { products.put(product, chance); return this; }
    public IAlleleBeeSpeciesCustom addSpecialty(ItemStack specialty, float chance) { specialties.put(specialty, chance); return this; }
    public Map<ItemStack, Float> getProductChances() { return products; }
    public IAlleleBeeSpeciesCustom setCustomBeeIconProvider(IBeeIconProvider provider) { iconProvider = provider; return this; }
}
