// Stand-in for the maker's lib MetaIconRegisterEvent: posted when the lib's icon atlas is filled; handlers register icons by name.
package su.ixneren.lib.api.texture.icons;

import cpw.mods.fml.common.eventhandler.Event;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaIconRegisterEvent extends Event {
    public static class MetaTextureMap {
        public final Map<String, IMetaIcon> icons = new LinkedHashMap<>();

        public IMetaIcon registerMetaIcon(String name) {
            return icons.computeIfAbsent(name, n -> (x, y, w, h) -> { });
        }
    }

    public final MetaTextureMap textureMap;

    public MetaIconRegisterEvent(MetaTextureMap textureMap) {
        this.textureMap = textureMap;
    }
}
