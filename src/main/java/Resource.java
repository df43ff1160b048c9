/**
 * Declares what every map resource must report: its text line, type and layout indexes,
 * dimensions, distribution, amount, rotation and center.
 */
public abstract class Resource {

    public abstract String toHWString();
    public abstract int getResourceTypeIndex();
    public abstract int getResourceLayoutIndex();
    public abstract int[] getDimensions();
    public abstract Distribution getDistribution();
    public abstract int getAmount();
    public abstract int[] getRotation();
    public abstract int[] getCenter();
    public abstract void setParameterString(String s);
}
