// Stand-in for Botania's IManaPool: a mana store that may output power and answers whether it holds an amount.
package vazkii.botania.api.mana;

public interface IManaPool extends IManaReceiver {
    boolean isOutputtingPower();

    default boolean hasMana(int mana) {
        return getCurrentMana() >= mana;
    }
}
