// Stand-in for GraviSuite's TickHandler: only named as a mixin target here.
package gravisuite;

public class TickHandler {
}
