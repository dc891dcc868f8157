// Stand-in for the game's ScreenHandler.
package net.minecraft;

public abstract class class_1703 {
}
