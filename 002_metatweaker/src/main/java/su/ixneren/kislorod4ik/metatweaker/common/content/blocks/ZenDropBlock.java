/*
 * Holds one drop entry for a custom block: the item stack to drop plus chance, fortune and
 * extra-quantity settings, each changed through a setter that returns the same object for
 * chaining. The values are only stored here; nothing in this class reads or combines them, so how
 * they interact is up to the code that consumes IZenDropBlock.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.blocks;

import minetweaker.api.item.IItemStack;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenDropBlock;

public class ZenDropBlock implements IZenDropBlock {
    private IItemStack dropIItemStack; // 掉落物品
    private boolean fortuneActive = false; // 是否激活被幸运附魔的效果

    /**
     * Defaults are a chance of -1, a multiplier and extra quantity of 0, and both fortune flags
     * off; these are what the getters report if the setters are never called.
     */
    private int randomChanceDrop = -1; // 随机掉落概率
    private int multiplierFromFortune = 0; // 幸运附魔的倍率
    private int addQuantityRandomDropped = 0; // 随机掉落数量
    private boolean fortuneLogicFromDraconic = false; // 是否使用Draconic的幸运逻辑

    @Override
    public int getAmount() {
        // With no stack set the amount is 0 rather than a NullPointerException; otherwise it is
        // the stack's own amount, so changing the stack changes the amount.
        if (dropIItemStack == null) return 0;
        return dropIItemStack.getAmount();
    }

    @Override
    public IItemStack getDropIItemStack() {
        return dropIItemStack;
    }

    @Override
    public ZenDropBlock setDropIItemStack(IItemStack dropIItemStack) {
        this.dropIItemStack = dropIItemStack;
        return this;
    }

    @Override
    public boolean isFortuneActive() {
        return fortuneActive;
    }

    @Override
    public ZenDropBlock setFortuneActive(boolean fortuneActive) {
        this.fortuneActive = fortuneActive;
        return this;
    }

    @Override
    public int getRandomChanceDrop() {
        return randomChanceDrop;
    }

    @Override
    public ZenDropBlock setRandomChanceDrop(int randomChanceDrop) {
        this.randomChanceDrop = randomChanceDrop;
        return this;
    }

    @Override
    public int getMultiplierFromFortune() {
        return multiplierFromFortune;
    }

    @Override
    public ZenDropBlock setMultiplierFromFortune(int multiplierFromFortune) {
        this.multiplierFromFortune = multiplierFromFortune;
        return this;
    }

    @Override
    public int getAddQuantityRandomDropped() {
        return addQuantityRandomDropped;
    }

    @Override
    public ZenDropBlock setAddQuantityRandomDropped(int addQuantityRandomDropped) {
        this.addQuantityRandomDropped = addQuantityRandomDropped;
        return this;
    }

    @Override
    public boolean isFortuneLogicFromDraconic() {
        return fortuneLogicFromDraconic;
    }

    @Override
    public ZenDropBlock setFortuneLogicFromDraconic(boolean fortuneLogicFromDraconic) {
        this.fortuneLogicFromDraconic = fortuneLogicFromDraconic;
        return this;
    }
}
