// Stand-in for Blood Magic's IBloodOrb: marks blood orb items.
package WayofTime.alchemicalWizardry.api.items.interfaces;

public interface IBloodOrb {
}
