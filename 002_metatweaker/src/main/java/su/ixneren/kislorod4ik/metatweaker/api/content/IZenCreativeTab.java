package su.ixneren.kislorod4ik.metatweaker.api.content;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Script-facing creative tab definition, exposed as mods.metatweaker.CreativeTab. The tab has a
 * name and an icon item id, both set by chained setters and finished with register().
 */
@ZenClass(value = "mods.metatweaker.CreativeTab")
public interface IZenCreativeTab {

    @ZenMethod
    String getUnlocalizedName();

    @ZenMethod
    IZenCreativeTab setUnlocalizedName(String unlocalizedName);

    /**
     * The icon item is held as an id string, not as an item stack.
     */
    @ZenMethod
    String getIconStackItemId();

    @ZenMethod
    IZenCreativeTab setIconStackItemId(String iconStackItemId);

    @ZenMethod
    IZenCreativeTab register();
}
