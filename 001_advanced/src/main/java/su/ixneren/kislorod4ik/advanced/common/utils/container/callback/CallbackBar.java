/*
 * Bar callback that copies type, bar area, filler, background filler and texture path from
 * SmartBarData into public fields a handler may change. It reads the live value for the tile from
 * the data on each request.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.callback;

import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.container.data.SmartBarData;

@Accessors(chain = true)
public class CallbackBar extends AbstractCallback<SmartBarData> {

    public TypeBarRender type;
    public Cords.Obj bar;
    public Object filler;

    @Setter
    public Cords.Cord bgFiller;
    @Setter
    public ResourceLocation fillerLocation;

    public CallbackBar(TileEntity tile, SmartBarData data) {
        super(tile, data);
        this.type = data.type;
        this.bar = data.bar;
        this.filler = data.filler;
        this.bgFiller = data.bgFiller;
        // A null or empty path becomes null, so getImage falls back to the caller's default image.
        this.fillerLocation = data.fillerLocation == null || data.fillerLocation.isEmpty()
                ? null : new ResourceLocation(data.fillerLocation);
    }

    /**
     * Not cached: each call asks the data for the tile's current value.
     */
    public float getValue() {
        return this.data.getValue(this.tile);
    }

    public MetaImage getImage(MetaImage default_) {
        return this.fillerLocation == null ? default_ : MetaImage.of(this.fillerLocation);
    }

    public CallbackBar setType(TypeBarRender type) {
        this.type = type;
        return this;
    }

    public CallbackBar setBar(Cords.Obj bar) {
        this.bar = bar;
        return this;
    }

    public CallbackBar setFiller(Object filler) {
        this.filler = filler;
        return this;
    }

}
