// Stand-in for Thaumcraft's ResearchCategories: the research categories by key, with look-ups of research and category names.
package thaumcraft.api.research;

import java.util.LinkedHashMap;

import net.minecraft.util.StatCollector;

public class ResearchCategories {
    public static LinkedHashMap<String, ResearchCategoryList> researchCategories = new LinkedHashMap<>();

    public static String getCategoryName(String key) {
        return StatCollector.func_74838_a("tc.research_category." + key);
    }

    public static ResearchItem getResearch(String key) {
        for (ResearchCategoryList list : researchCategories.values()) {
            ResearchItem item = list.research.get(key);
            if (item != null) return item;
        }
        return null;
    }
}
