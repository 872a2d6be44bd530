// Stand-in for GraviSuite's Config: the HUD display setting.
package gravisuite;

public class Config {
    public static boolean displayHud = true;
}
