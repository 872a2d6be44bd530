// Stand-in for Thaumcraft's ResearchItem: a research entry with key, category, parents and pages.
package thaumcraft.api.research;

import net.minecraft.util.StatCollector;

public class ResearchItem {
    public final String key;
    public final String category;
    public String[] parents = null;
    public String[] parentsHidden = null;
    private ResearchPage[] pages = null;

    public ResearchItem(String key, String category) {
        this.key = key;
        this.category = category;
    }

    public String getName() {
        return StatCollector.func_74838_a("tc.research_name." + key);
    }

    public ResearchPage[] getPages() {
        return pages;
    }

    public ResearchItem setPages(ResearchPage... pages) {
        this.pages = pages;
        return this;
    }
}
