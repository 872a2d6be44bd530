/*
 * Configures a creative tab and registers it into ContentHelper.tabs under its unlocalized name,
 * which defaults to "metatweaker".
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.tabs;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenCreativeTab;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

public class ZenCreativeTab implements IZenCreativeTab {

    private String unlocalizedName = "metatweaker";
    private String iconStackItemId;

    @Override
    public IZenCreativeTab register() {
        // Each call builds a new CreativeTabCustom. The name is read now, so renaming afterwards
        // does not change the key, while the icon id is read later, when the tab first loads its
        // icon. Registering the same name again replaces the map entry.
        ContentHelper.tabs.put(unlocalizedName, new CreativeTabCustom(this));

        return this;
    }

    @Override
    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    @Override
    public ZenCreativeTab setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;

        return this;
    }

    @Override
    public String getIconStackItemId() {
        return iconStackItemId;
    }

    @Override
    public ZenCreativeTab setIconStackItemId(String iconStackItemId) {
        this.iconStackItemId = iconStackItemId;
        return this;
    }
}
