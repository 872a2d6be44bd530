/*
 * Exposes script methods that rewrite the page array of a Thaumcraft research entry looked up by
 * key: removePage drops the page at an index, replacePage swaps one page, and addPage appends one.
 * Each method builds an EditPage subclass inside Invoke.client and passes it to
 * MineTweakerAPI.apply. The subclass computes newPages from the research's pages when it is
 * constructed. apply installs newPages with setPages, and undo restores the captured oldPages.
 */
package su.ixneren.kislorod4ik.metatweaker.common.utils;

import java.lang.reflect.Field;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;

import ru.justagod.cutter.invoke.Invoke;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import thaumcraft.api.research.ResearchItem;
import thaumcraft.api.research.ResearchPage;

@ZenClass("mods.metatweaker.MetaThaum")
public class MetaThaum {

    private static Field fieldPages = null;


    @ZenMethod
    public static void removePage(final String key, final int index)
    {
        Invoke.client(() -> MineTweakerAPI.apply(new MetaThaum.RemovePage(key, index)));
    }

    /**
     * value is read according to pageType: a String for TEXT, an Enchantment for
     * INFUSION_ENCHANTMENT, and an IItemStack naming the recipe output for the recipe page types
     * (see MetaThaumUtils.parsePage).
     */
    @ZenMethod
    public static void replacePage(final String key, final int index, final String pageType, final Object value)
    {
        Invoke.client(() -> MineTweakerAPI.apply(new MetaThaum.ReplacePage(key, index, pageType, value)));
    }

    @ZenMethod
    public static void addPage(final String key, final String pageType, final Object value)
    {
        Invoke.client(() -> MineTweakerAPI.apply(new MetaThaum.AddPage(key, pageType, value)));
    }

    /**
     * Base action. The research is resolved once in the constructor, and a null result from an
     * unknown key makes apply and undo do nothing.
     */
    private abstract static class EditPage implements IUndoableAction {
        protected final ResearchItem research;
        protected ResearchPage[] oldPages;
        protected ResearchPage[] newPages;

        public EditPage(final String research)
        {
        this.research = MetaThaumUtils.findResearch(research);
        }

        /**
         * Each subclass must call this at the end of its own constructor, not from the super
         * constructor. processResearch reads subclass fields such as index and page, and those are
         * not yet assigned while the super constructor runs. oldPages is the array from getPages
         * at that moment, not at apply time.
         */
        protected void init()
        {
        if (this.research != null)
        {
            oldPages = this.research.getPages();
            processResearch();
        }
        }

        protected abstract void processResearch();

        public void apply()
        {
            try
            {
                // newPages stays null when processResearch produced nothing, for instance for an
                // unrecognised page type. In that case apply leaves the research untouched.
                if (research != null && newPages != null)
                    research.setPages(newPages);
            }
            catch (Throwable e)
            {
                throw e;
            }
        }

        public boolean canUndo()
        {
            return true;
        }

        public String describe()
        {
            return "";
        }

        public String describeUndo()
        {
            return "";
        }

        public Object getOverrideKey()
        {
            return null;
        }

        public void undo()
        {
            try
            {
                // This is also guarded by newPages, so undo restores oldPages only when apply
                // would have replaced them.
                if (research != null && newPages != null)
                    research.setPages(oldPages);
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    private static class RemovePage extends EditPage
    {
        private final int index;

        public RemovePage(final String research, final int index)
        {
            super(research);
            this.index = index;
            init();
        }

        @Override
        protected void processResearch()
        {
            // Copies every page except the one at index and shifts later pages down. With four
            // pages and index 1, the result is [p0, p2, p3].
            newPages = new ResearchPage[oldPages.length - 1];
            for (int i = 0, j = 0; i < oldPages.length && j < oldPages.length - 1; i++)
                if (i != index)
                {
                    newPages[j] = oldPages[i];
                    j++;
                }
        }
    }

    private static class ReplacePage extends EditPage
    {
        private final int index;
        private ResearchPage page;

        public ReplacePage(final String research, final int index, final String pageType, final Object value)
        {
            super(research);
            this.index = index;

            // pageType is matched case-insensitively against the PageType names, and only the
            // first match is parsed. With no match, page stays null and processResearch leaves
            // newPages null.
            for (ResearchPage.PageType type : ResearchPage.PageType.values())
                if (type.name().equalsIgnoreCase(pageType))
                {
                    page = MetaThaumUtils.parsePage(type, value);
                    break;
                }

            init();
        }

        @Override
        protected void processResearch()
        {
            if (page != null)
            {
                // The array is copied before the write, so oldPages, which undo needs, still holds
                // the original page at index.
                newPages = new ResearchPage[oldPages.length];
                System.arraycopy(oldPages, 0, newPages, 0, newPages.length);
                newPages[index] = page;
            }
        }
    }

    private static class AddPage extends EditPage
    {
        private ResearchPage page;

        public AddPage(final String research, final String pageType, final Object value)
        {
            super(research);

            // Uses the same case-insensitive type lookup as ReplacePage, so an unmatched pageType
            // adds nothing.
            for (ResearchPage.PageType type : ResearchPage.PageType.values())
                if (type.name().equalsIgnoreCase(pageType))
                {
                    page = MetaThaumUtils.parsePage(type, value);
                    break;
                }

            init();
        }

        @Override
        protected void processResearch()
        {
            if (page != null)
            {
                // Appends after the last page: three pages become four, with the new page at index
                // 3.
                newPages = new ResearchPage[oldPages.length + 1];
                System.arraycopy(oldPages, 0, newPages, 0, oldPages.length);
                newPages[oldPages.length] = page;
            }
        }
    }

}
