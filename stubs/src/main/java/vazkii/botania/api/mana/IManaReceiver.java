// Stand-in for Botania's IManaReceiver: something that holds and takes mana.
package vazkii.botania.api.mana;

public interface IManaReceiver {
    int getCurrentMana();

    boolean isFull();

    void recieveMana(int mana);

    boolean canRecieveManaFromBursts();
}
