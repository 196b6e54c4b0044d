package net.minecraft.client.gui;

/** Stand-in for Minecraft's font: 6 pixels a character, § format codes not counted. */
public class Font {
    public int width(String text) {
        int characters = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') {
                i++;
            } else {
                characters++;
            }
        }
        return characters * 6;
    }
}
