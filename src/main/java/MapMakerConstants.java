/**
 * Holds the game, layout and resource type name tables and maps between an index and its name.
 * Index lookups turn an out-of-range index into IllegalArgumentException, and name lookups scan
 * the table through those index lookups. Errors are printed to standard output.
 */
public class MapMakerConstants {
    public static void reportError (String msg) {
	System.out.println(msg);
    }
    public static int getResourceLayoutIndex(String name) throws IllegalArgumentException {
	// The scan matches from index 0 upward; an unknown name runs past the end of the table, where
	// the index lookup throws IllegalArgumentException. A null name throws NullPointerException.
	for(int i = 0; i < Integer.MAX_VALUE; i++) {
		if(name.equals(getResourceLayoutName(i))) {
			return i;
		}
	}
	return 0;
    }
    public static String getResourceLayoutName(int index) throws IllegalArgumentException {
	String s = "";
	try {
	    // A negative or too-large index throws ArrayIndexOutOfBoundsException, which is rethrown
	    // as IllegalArgumentException.
	    s = resourceLayoutStrings[index];
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    throw new IllegalArgumentException();
	}
	return s;
    }
    public static int getResourceTypeIndex(String name) throws IllegalArgumentException {
	for(int i = 0; i < Integer.MAX_VALUE; i++) {
		if(name.equals(getResourceTypeName(i))) {
			return i;
		}
	}
	return 0;
    }
    public static String getResourceTypeName(int index) throws IllegalArgumentException {
	String s = "";
	try {
	    s = resourceTypeStrings[index];
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    throw new IllegalArgumentException();
	}
	return s;
    }
    public static String getGameName(int index) throws IllegalArgumentException {
	String s = "";
	try {
	    s = gameNameStrings[index];
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    throw new IllegalArgumentException();
	}
	return s;
    }
    private static String[] gameNameStrings = {
        "Homeworld",
	"Cataclysm",
	"HW2"
    };
    public static String[] getResourceLayoutStrings() {
	// Returns the table itself, so a caller's writes would change later lookups.
	return resourceLayoutStrings;
    }
    public static String[] getResourceTypeStrings() {
	return resourceTypeStrings;
    }
    private static String[] resourceLayoutStrings = {
	"Sphere",
	"Cylinder",
	"Rectangle",
	"Nebula"
    };
    private static String[] resourceTypeStrings = {
	"Asteroid",
	"DustCloud",
	"Nebula"
    };
    public static int MAX_RESOURCES = 1000;
}
