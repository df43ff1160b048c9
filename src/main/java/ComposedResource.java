/*
 * Groups several Resource objects into one, keeping them in a Vector in insertion order. The
 * combined text and the amount draw on every component, while type, layout and distribution come
 * from the first component only. The group's own name, center, rotation and scale are stored here
 * and are not passed on to the components.
 */
import java.util.Vector;

public class ComposedResource extends Resource {

    private Vector components;
    private int[] rotation;
    private int[] center = new int[3];
    private String name;
    private double scale;

    public String toHWString() {
	// Each component's text already ends its own line, so joining them gives one line per
	// component; an empty group gives "".
	String s = "";
	for (int i = 0; i < components.size(); i++)
	    s = s + ((Resource)components.elementAt(i)).toHWString();

	return s;
    }

    public void setParameterString(String s) {
    }

    public void addResource(Resource resource) {
	// contains compares with equals, so adding the same object again leaves the Vector unchanged.
	if (components.contains(resource)) return; // don't add if already in vector
	components.add(resource);
    }
    public int getResourceTypeIndex() {
	if (components.size() > 0)
	    return ((Resource)components.elementAt(0)).getResourceTypeIndex();
	return 0;
    }
    public int getResourceLayoutIndex() {
	if (components.size() > 0)
	    return ((Resource)components.elementAt(0)).getResourceLayoutIndex();
	return 0;
    }

    public int[] getDimensions() {
	System.out.println("need to get a function getdimensions up");
	int[] dims = new int[2];
	dims[0] = 0;
	dims[1] = 0;
	return dims;
    }
    public Distribution getDistribution() {
	if (components.size() > 0)
	    return ((Resource)components.elementAt(0)).getDistribution();
	return null;
    }
    public int getAmount() {
	int sum = 0;
	for (int i = 0; i < components.size(); i++) {
	    sum += ((Resource)components.elementAt(i)).getAmount();
	}
	return sum;
    }

    // returns true if ok, false if not found
    public boolean removeResource(int i) {
	try {
	    // Vector.remove throws ArrayIndexOutOfBoundsException for a negative or too-large index,
	    // which becomes the false result here.
	    components.remove(i);
	} catch (ArrayIndexOutOfBoundsException ex) {return false;}
	return true;
    }

    /**
     * Hands out the stored array itself, so writes by a caller change this group's rotation.
     */
    public int[] getRotation() { return rotation; }
    public int[] getCenter() { return center; }
    public String getName() { return name; }
    public void setRotation(int x, int y) { rotation[0]=x;rotation[1]=y;}
    public void setCenter(int x, int y, int z) { center[0]=x;center[1]=y;center[2]=z;}
    public void setName(String s) { name=s; }
    public void setScale(double d) { scale=d; }
    public double getScale() { return scale; }
    public ComposedResource(String name, int cx, int cy, int cz, int rotx, int roty, double scale){
	// The array must exist before setRotation below writes into it, or that call would throw a
	// NullPointerException.
	rotation=new int[2];
	components = new Vector(1,1);
	setName(name);
	setCenter(cx,cy,cz);
	setRotation(rotx, roty);
	setScale(scale);
    }
}
