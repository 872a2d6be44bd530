package su.ixneren.kislorod4ik.metatweaker.api.content;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Script-facing block material, exposed as mods.metatweaker.Material. It sets map colour, burning,
 * adventure-mode exemption, whether a tool is required and replaceability, with setters that
 * return IZenMaterial so calls can be chained.
 */
@ZenClass("mods.metatweaker.Material")
public interface IZenMaterial {

    @ZenMethod
    String getIdMapColor();

    /**
     * The map colour is identified by a string id rather than a numeric colour.
     */
    @ZenMethod
    IZenMaterial setIdMapColor(String idMapColorStr);

    @ZenMethod
    boolean isBurning();

    @ZenMethod
    IZenMaterial setBurning(boolean burning);

    @ZenMethod
    boolean isAdventureModeExempt();

    @ZenMethod
    IZenMaterial setAdventureModeExempt(boolean adventureModeExempt);

    @ZenMethod
    boolean isRequiresTool();

    @ZenMethod
    IZenMaterial setRequiresTool(boolean requiresTool);

    @ZenMethod
    boolean isReplaceable();

    @ZenMethod
    IZenMaterial setReplaceable(boolean replaceable);
}
