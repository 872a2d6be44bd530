/*
 * Lets implementers report a recipe crafting id, returning null unless overridden.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

public interface INeiHandler {

    public default String getRecipeCraftingId() {
        return null;
    }

}
