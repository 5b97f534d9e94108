/*
 * Holds a single shared static table of integer attribute identifiers.
 */
package app.listeners;

public abstract class StyleAttrs {
   public static final int[] attrIds = new int[]{2130968578, 2130968580, 2130968644, 2130968984, 2130968990, 2130969011, 2130969098, 2130969185, 2130969195, 2130969197, 2130969572, 2130969618, 2130969667, 2130969669, 2130969917, 2130969954};
}
