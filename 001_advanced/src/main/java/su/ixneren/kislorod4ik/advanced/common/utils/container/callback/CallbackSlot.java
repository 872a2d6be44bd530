/*
 * Slot callback for one IC2 InvSlot. It copies coordinates, row width and the render flag from
 * SmartSlotData into editable fields, then computes a screen position for each slot index.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.callback;

import ic2.core.block.invslot.InvSlot;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.container.data.SmartSlotData;

@Accessors(chain = true)
public class CallbackSlot extends AbstractCallback<SmartSlotData> {

    public final InvSlot slot;
    /**
     * Flat x,y list held in a new list, so edits through setCord leave data.cords unchanged.
     */
    public final IntList cords;

    @Setter
    public int inLine;
    /**
     * Pixel step between neighbouring grid cells.
     */
    @Setter
    public int slotPadding = 18;

    @Setter
    public boolean needRender;

    public CallbackSlot(TileEntity tile, SmartSlotData data) {
        super(tile, data);
        this.slot = data.getInvSlot(this.tile);
        this.cords = new IntArrayList(data.cords);
        this.inLine = data.inLine;
        this.needRender = data.needRender;
    }

    // Explicit x/y pairs come first; remaining slots are laid out in a grid starting at the first position
    public ObjectList<Cords.Cord> mathCords() {
        ObjectList<Cords.Cord> list = new ObjectArrayList<>(slot.size());
        for (int i = 0; i < this.cords.size(); i += 2) {
            list.add(Cords.Cord.of(cords.getInt(i), cords.getInt(i + 1)));
        }
        int s = list.size();

        // The grid is anchored at the first explicit pair, or at (0,0) when there is none.
        Cords.Cord cord = s > 0 ? list.get(0) : Cords.Cord.of(0, 0);
        // The grid index starts at s, so grid slots keep their row and column as if the explicit
        // slots were part of it. With cords {8,17}, five slots, inLine 3 and padding 18, this
        // gives (26,17), (44,17), (8,35) and (26,35). inLine must be nonzero whenever this loop
        // runs. i / inLine is already integer division, so floor changes nothing.
        for (int i = s; i < slot.size(); i++) {
            list.add(Cords.Cord.of(cord.x + (i % inLine) * slotPadding, (int) (cord.y + Math.floor(i / this.inLine) * slotPadding)));
        }
        return list;
    }

    /**
     * Overwrites the first pos.length entries and appends any extra ones, keeping later entries.
     * For example, {8,17,26,17} with {0,0} becomes {0,0,26,17}.
     */
    public CallbackSlot setCord(int[] pos) {
        for (int i = 0; i < pos.length; i++) {
            if (this.cords.size() > i) {
                this.cords.set(i, pos[i]);
            } else {
                this.cords.add(pos[i]);
            }
        }
        return this;
    }

}
