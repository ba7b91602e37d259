/*
 * Holds one mutable static ratio shared by the whole process.
 */
package app.ui;

public class ScaleHolder {
    public static double ratio;
}
