// Stand-in for ZenScript's ZenTokener: reads a script's text through (the language itself is not tokenized here).
package stanhebben.zenscript;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import stanhebben.zenscript.compiler.IZenCompileEnvironment;

public class ZenTokener {
    public ZenTokener(Reader reader, IZenCompileEnvironment environment) throws IOException {
        reader.transferTo(Writer.nullWriter());
    }
}
