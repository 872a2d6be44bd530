// Stand-in for the maker's tcaddon InventoryAccess: a part whose inventory access can be switched.
package su.ixneren.ar1ls.tcaddon.api.multipart;

public interface InventoryAccess {
    boolean isCanAccessInventory();

    void setCanAccessInventory(boolean canAccessInventory);
}
