/*
 * Items built on this interface add themselves to MetaItemRegister.BASE_ITEMS and register with
 * the game later.
 */
package su.ixneren.kislorod4ik.advanced.common.items;

public interface IMetaBaseItem {
    void gameRegister();

    default void init() {
        MetaItemRegister.BASE_ITEMS.add(this);
    }
}
