// Stand-in for ZenScript's IEnvironmentGlobal: the global environment of one compile, giving its compile environment.
package stanhebben.zenscript.compiler;

public interface IEnvironmentGlobal {
    IZenCompileEnvironment getEnvironment();
}
