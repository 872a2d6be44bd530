// Stand-in for Forestry's IBeeIconProvider: icons of a bee species per life stage and render pass.
package forestry.api.apiculture;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public interface IBeeIconProvider {
    void registerIcons(IIconRegister register);

    IIcon getIcon(EnumBeeType type, int renderPass);
}
