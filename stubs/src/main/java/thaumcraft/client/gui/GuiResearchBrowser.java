// Stand-in for Thaumcraft's GuiResearchBrowser: the completed research keys per player name.
package thaumcraft.client.gui;

import java.util.ArrayList;
import java.util.HashMap;

public class GuiResearchBrowser {
    public static HashMap<String, ArrayList<String>> completedResearch = new HashMap<>();
}
