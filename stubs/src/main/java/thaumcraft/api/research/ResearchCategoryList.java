// Stand-in for Thaumcraft's ResearchCategoryList: one category's research by key.
package thaumcraft.api.research;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResearchCategoryList {
    public Map<String, ResearchItem> research = new LinkedHashMap<>();
}
