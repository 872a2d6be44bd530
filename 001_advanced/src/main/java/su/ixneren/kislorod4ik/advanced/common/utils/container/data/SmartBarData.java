/*
 * Describes a progress bar driven by a method that carries SmartGui.Bar. The constructor copies
 * the annotation's render type, bar coordinates, filler, optional background filler and image
 * source. getImageFiller resolves the filler image once and caches it, and getValue calls the
 * method on a tile to get the bar's current value.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.data;

import java.lang.reflect.Method;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackBar;

public class SmartBarData extends AbstractSmartData<CallbackBar> {

    public final Method method;
    public final TypeBarRender type;
    public final Cords.Obj bar;
    public final Object filler;
    public final String fillerLocation;

    public Cords.Cord bgFiller;
    protected transient MetaImage imageFiller;

    public SmartBarData(SmartGuiData parent, Method method) {
        super(parent, CallbackBar.class);
        SmartGui.Bar ann = method.getAnnotation(SmartGui.Bar.class);

        this.method = method;
        this.type = ann.type();
        this.bar = Cords.Obj.of(ann.bar());
        // Exactly two numbers make a Cords.Cord and any other length makes a Cords.Obj, which is
        // why filler is typed Object; for example {10, 20} gives a Cord.
        this.filler = ann.filler().length == 2 ? Cords.Cord.of(ann.filler()) : Cords.Obj.of(ann.filler());
        // An empty bgFiller array leaves this null.
        this.bgFiller = ann.bgFiller().length == 0 ? null : Cords.Cord.of(ann.bgFiller());
        this.fillerLocation = ann.fillerSource();
    }

    public MetaImage getImageFiller(MetaImage defaultImage) {
        // The result is cached on the first call, so later calls ignore their defaultImage
        // argument; a null or empty source falls back to defaultImage.
        if (imageFiller == null) {
            imageFiller = (fillerLocation == null || fillerLocation.isEmpty()) ? defaultImage
                : MetaImage.of(new ResourceLocation(fillerLocation));
        }

        return imageFiller;
    }

    public float getValue(TileEntity tile) {
        try {
            return (float) method.invoke(tile);
        } catch (Throwable t) {
            return 0.f;
        }
    }
}
