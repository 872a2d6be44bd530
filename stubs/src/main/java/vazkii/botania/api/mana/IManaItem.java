// Stand-in for Botania's IManaItem: marks items that hold mana.
package vazkii.botania.api.mana;

public interface IManaItem {
}
