package su.ixneren.kislorod4ik.advanced.client.render.obj;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

/**
 * Names the renderer class of a block or item; the renderer is made through its no-arg
 * constructor.
 */
public interface IRenderer<TR> {

    @Nonnull
    @SideOnly(Side.CLIENT)
    Class<TR> getSpecialRendererClass();

    @SideOnly(Side.CLIENT)
    default TR createSpecialRenderer() {
        try {
            // Needs a declared no-arg constructor. Any reflective failure is rethrown unchecked,
            // naming the renderer class.
            return getSpecialRendererClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create renderer " + getSpecialRendererClass().getName(), e);
        }
    }
}
