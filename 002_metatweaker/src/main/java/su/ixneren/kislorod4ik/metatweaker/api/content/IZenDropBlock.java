package su.ixneren.kislorod4ik.metatweaker.api.content;

import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Script-facing description of one block drop, exposed as mods.metatweaker.DropBlock. It holds the
 * dropped stack, a random drop chance, extra random quantity and fortune settings: a fortune
 * switch, a multiplier and a Draconic-style logic flag. Setters return IZenDropBlock so calls can
 * be chained.
 */
@ZenClass(value = "mods.metatweaker.DropBlock")
public interface IZenDropBlock {

    @ZenMethod
    IItemStack getDropIItemStack();

    @ZenMethod
    IZenDropBlock setDropIItemStack(IItemStack iItemStack);

    @ZenMethod
    boolean isFortuneActive();

    @ZenMethod
    IZenDropBlock setFortuneActive(boolean fortuneActive);

    @ZenMethod
    IZenDropBlock setFortuneLogicFromDraconic(boolean FortuneLogicFromDraconic);

    @ZenMethod
    boolean isFortuneLogicFromDraconic();

    @ZenMethod
    IZenDropBlock setAddQuantityRandomDropped(int addQuantityRandomDropped);

    @ZenMethod
    int getAddQuantityRandomDropped();

    @ZenMethod
    int getRandomChanceDrop();

    @ZenMethod
    IZenDropBlock setRandomChanceDrop(int randomChanceDrop);

    @ZenMethod
    int getMultiplierFromFortune();

    @ZenMethod
    IZenDropBlock setMultiplierFromFortune(int multiplierFromFortune);

    int getAmount();
}
