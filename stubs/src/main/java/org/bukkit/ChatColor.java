// Stand-in for the Bukkit API: the chat colours the plug-in names, and '&' codes turned into '§'.
package org.bukkit;

public enum ChatColor {
    RED('c'), LIGHT_PURPLE('d');

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private final char code;

    ChatColor(char code) {this.code = code;}

    @Override
    public String toString() {return "§" + code;}

    /** Turns altChar into '§' where a colour or format code follows it; any other altChar stays. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            // Keeps the code's case, unlike Bukkit, which lowercases it.
            if (chars[i] == altChar && CODES.indexOf(chars[i + 1]) >= 0)
                chars[i] = '§';
        }
        return new String(chars);
    }
}
