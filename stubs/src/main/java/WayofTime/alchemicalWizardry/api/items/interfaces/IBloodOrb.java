// Stand-in for Blood Magic's IBloodOrb: marks blood orb items and the most LP their owner's network may hold.
package WayofTime.alchemicalWizardry.api.items.interfaces;

public interface IBloodOrb {
    int getMaxEssence();
}
