/*
 * Stand-in for the LuckyWheel view library (package rubikstudio.library), which no package
 * registry serves: one segment of the wheel.
 */
package rubikstudio.library.model;

public class LuckyItem {
    public String text;
    /**
     * A drawable resource id.
     */
    public int icon;
    public int color;
}
