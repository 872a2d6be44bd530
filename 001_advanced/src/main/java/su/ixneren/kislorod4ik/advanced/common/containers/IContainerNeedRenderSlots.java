/*
 * Gives the slots a GUI should draw; the default hands back a fresh empty list, which
 * ContainerBase's getter replaces.
 */
package su.ixneren.kislorod4ik.advanced.common.containers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.Slot;

public interface IContainerNeedRenderSlots {

    default List<Slot> getNeedRenderSlots() {
        return new ArrayList<>();
    }
}
