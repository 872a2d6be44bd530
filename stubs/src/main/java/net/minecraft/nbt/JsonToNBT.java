// Stand-in for Minecraft's JsonToNBT: parses NBT text like {a:1b,list:[1,2],s:"x"} into tags.
package net.minecraft.nbt;

public class JsonToNBT {
    private final String s;
    private int pos;

    private JsonToNBT(String s) {
        this.s = s;
    }

    public static NBTBase func_150315_a(String text) throws NBTException {
        JsonToNBT p = new JsonToNBT(text.trim());
        NBTBase tag = p.value();
        p.skip();
        if (p.pos != p.s.length()) throw new NBTException("Unexpected text at " + p.pos + ": " + text);
        return tag;
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private char peek() throws NBTException {
        skip();
        if (pos >= s.length()) throw new NBTException("Unexpected end: " + s);
        return s.charAt(pos);
    }

    private void expect(char c) throws NBTException {
        if (peek() != c) throw new NBTException("Expected '" + c + "' at " + pos + ": " + s);
        pos++;
    }

    private NBTBase value() throws NBTException {
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"') return new NBTTagString(quoted());
        return primitive(token());
    }

    private NBTTagCompound compound() throws NBTException {
        expect('{');
        NBTTagCompound tag = new NBTTagCompound();
        if (peek() == '}') {
            pos++;
            return tag;
        }
        while (true) {
            String key = peek() == '"' ? quoted() : token();
            expect(':');
            tag.func_74782_a(key, value());
            if (peek() == ',') {
                pos++;
                continue;
            }
            expect('}');
            return tag;
        }
    }

    private NBTBase list() throws NBTException {
        expect('[');
        NBTTagList list = new NBTTagList();
        if (peek() == ']') {
            pos++;
            return list;
        }
        while (true) {
            skip();
            int save = pos;
            String tok = peek() == '{' || peek() == '[' || peek() == '"' ? null : token();
            if (tok != null && tok.matches("\\d+:.*")) tok = tok.substring(tok.indexOf(':') + 1);
            if (tok == null) pos = save;
            NBTBase v = tok == null ? value() : primitive(tok);
            list.func_74742_a(v);
            if (peek() == ',') {
                pos++;
                continue;
            }
            expect(']');
            return list;
        }
    }

    private String quoted() throws NBTException {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (pos < s.length() && s.charAt(pos) != '"') {
            char c = s.charAt(pos++);
            if (c == '\\' && pos < s.length()) c = s.charAt(pos++);
            sb.append(c);
        }
        expect('"');
        return sb.toString();
    }

    private String token() {
        skip();
        int start = pos;
        while (pos < s.length() && ",:]}".indexOf(s.charAt(pos)) < 0) pos++;
        return s.substring(start, pos).trim();
    }

    private static NBTBase primitive(String t) {
        try {
            if (t.matches("[-+]?\\d+[bB]")) return new NBTTagByte(Byte.parseByte(t.substring(0, t.length() - 1)));
            if (t.matches("[-+]?\\d+[sS]")) return new NBTTagShort(Short.parseShort(t.substring(0, t.length() - 1)));
            if (t.matches("[-+]?\\d+[lL]")) return new NBTTagLong(Long.parseLong(t.substring(0, t.length() - 1)));
            if (t.matches("[-+]?\\d+")) return new NBTTagInt(Integer.parseInt(t));
            if (t.matches("[-+]?\\d*\\.?\\d+([eE][-+]?\\d+)?[fF]")) return new NBTTagFloat(Float.parseFloat(t.substring(0, t.length() - 1)));
            if (t.matches("[-+]?\\d*\\.?\\d+([eE][-+]?\\d+)?[dD]?")) return new NBTTagDouble(Double.parseDouble(t.replaceAll("[dD]$", "")));
        } catch (NumberFormatException ignored) {
        }
        if (t.equals("true") || t.equals("false")) return new NBTTagByte((byte) (t.equals("true") ? 1 : 0));
        return new NBTTagString(t);
    }
}
