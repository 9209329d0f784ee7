// Stand-in for Minecraft 1.8's net.minecraft.util.StatCollector: this stand-in has no
// translations, so a key translates to itself.
package net.minecraft.util;

public class StatCollector {

    public static String func_74838_a(String key) {
        return key;
    }
}
