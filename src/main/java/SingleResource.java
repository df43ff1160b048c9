/**
 * Describes one resource placed on a map: its center, amount, type and layout indexes, radius and
 * length, rotation, distribution and game index. The constructor validates each value through its
 * setter, then checks cross-field rules in checkResource, which toHWString checks again before it
 * builds the output line. Type, layout and game are stored as indexes into the MapMakerConstants
 * tables, and names are looked up from them when needed. The output is a tab-led, comma-separated
 * line ending in the parameter string.
 */
public class SingleResource extends Resource
{
  public SingleResource (int coordX, int coordY, int coordZ,
                         int amount,
                         int type_index,
                         int layout_index,
                         int dimension1, int dimension2,
                         int rotY, int rotZ,
                         Distribution distributionFile, int game)
  throws IllegalArgumentException
  {
    // Order matters: the type is set before the distribution because setDistribution compares
    // against it. checkResource runs last because it reads game, type, layout and distribution.
    setCenter(coordX, coordY, coordZ);
    setAmount(amount);
    setResourceType(type_index);
    setResourceLayout(layout_index);
    setDimensions(dimension1, dimension2);
    setRotation(rotY, rotZ);
    setDistribution(distributionFile);
    setGame(game);
    checkResource();
    // Every new resource starts with this parameter string, which toHWString appends as the last
    // field.
    this.setParameterString("2048,?");
  }
  private void checkResource()
  throws IllegalArgumentException
  {
    boolean error = false;
    // The rules below only apply when the game index selects the first entry of the game name
    // table.
    if(getGameName().equals("Homeworld")){
	    // for homeworld only
	    if(getResourceLayoutName().equals("Nebula") &&
	       !getResourceTypeName().equals("Nebula"))
	    {
	      MapMakerConstants.reportError("Nebula must have both layout as type set to Nebula");
	      error = true;
	    }
	    if(getResourceTypeName().equals("Nebula") &&
	       !getResourceLayoutName().equals("Nebula"))
	    {
	      MapMakerConstants.reportError("Nebula must have both layout as type set to Nebula");
	      error = true;
	    }
	    if(getResourceLayoutName().equals("Rectangle") &&
	       !getResourceTypeName().equals("Asteroid"))
	    {
	      MapMakerConstants.reportError("Only asteroids can be put into rectange layout");
	      error = true;
	    }
	    // A type mismatch with the distribution is only reported and does not set error, so it
	    // never causes the throw below.
	    if(getResourceTypeIndex() != getDistribution().getResourceType())
	    {
	      MapMakerConstants.reportError("Wrong distribution for this resource "+getResourceTypeName()+","+getDistribution().getName());
	    }
    }
    // Every broken rule is reported first, then one exception is thrown for all of them.
    if(error) throw new IllegalArgumentException();
  }
  public void setGame(int game_index) throws IllegalArgumentException
  {
    // Will throw exception if wrong
    MapMakerConstants.getGameName(game_index);
    // The index is checked before it is stored, so an invalid index leaves the previous game
    // unchanged.
    this.game = game_index;
  }
  public int getGameIndex()
  {
    return game;
  }
  public String getGameName()
  {
    String s = "";
    try
    {
      s = MapMakerConstants.getGameName(game);
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      MapMakerConstants.reportError("SingleResource.getGameName reports impossible value for resource "+toHWString());
      System.exit(0);
    }
    return s;
  }


  public void setCenter (int coordX, int coordY, int coordZ)
  {
    this.coordX = coordX;
    this.coordY = coordY;
    this.coordZ = coordZ;
  }
  public int[] getCenter ()
  {
    // Returns a new array of the center as x, y, z, so callers cannot change the stored
    // coordinates.
    int[] returnArray = new int[3];
    returnArray[0] = this.coordX;
    returnArray[1] = this.coordY;
    returnArray[2] = this.coordZ;
    return returnArray;
  }


  public void setAmount (int amount)
  throws IllegalArgumentException
  {
    // Zero is a valid amount; only negatives are rejected.
    if (amount < 0)
    {
      throw new IllegalArgumentException ();
    }
    this.amount = amount;
  }
  public int getAmount ()
  {
    return this.amount;
  }


  public void setResourceType (int type_index)
  throws IllegalArgumentException
  {
    // Will throw exception if wrong
    MapMakerConstants.getResourceTypeName (type_index);
    this.resourceType = type_index;
  }
  public void setResourceType (String typeName)
  throws IllegalArgumentException
  {
    // Will throw exception if wrong
    this.resourceType = MapMakerConstants.getResourceTypeIndex (typeName);
  }
  public int getResourceTypeIndex ()
  {
    return this.resourceType;
  }
  public String getResourceTypeName()
  {
    String s = "";
    try
    {
      s = MapMakerConstants.getResourceTypeName(resourceType);
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      MapMakerConstants.reportError("SingleResource.getResourceTypeName reports impossible value for resource "+toHWString());
      System.exit(0);
    }
    return s;
  }

  public String toHWString()
  {
    try
    {
      // A resource that breaks a rule yields "", so a ComposedResource joining several lines
      // leaves it out.
      checkResource();
    }
    catch (IllegalArgumentException e)
    {
      MapMakerConstants.reportError("Skipping resource because of error");
      return "";
    }
    // The two lines differ only in the last rotation field, which has no ".0" for a Nebula.
    // Rotation (30, 90) prints as "30.0,90.0," normally and as "30.0,90," for a Nebula; a center
    // of (10, -5, 0) prints as "10.0,-5.0,0.0".
    if(getResourceTypeName().equals("Nebula"))
    return "Resources\t" +
           getResourceTypeName () + "," +
           getCenter ()[0] + ".0," + getCenter ()[1] + ".0," + getCenter ()[2] + ".0," +
           getResourceLayoutName () + "," +
           getDistribution ().getName (                   ) + "," +
           getAmount () + "," +
           getDimensions () [0] + ".0," + getDimensions () [1] + ".0," +
           getRotation () [0] + ".0," + getRotation () [1] + "," +
	   getParameterString() +
	   "\n";
    else
    return "Resources\t" +
           getResourceTypeName () + "," +
           getCenter ()[0] + ".0," + getCenter ()[1] + ".0," + getCenter ()[2] + ".0," +
           getResourceLayoutName () + "," +
           getDistribution ().getName (                   ) + "," +
           getAmount () + "," +
           getDimensions () [0] + ".0," + getDimensions () [1] + ".0," +
           getRotation () [0] + ".0," + getRotation () [1] + ".0," +
	   getParameterString() +
	   "\n";
  }
  public String getParameterString()
  {
    return param;
  }
  public void setParameterString(String s)
  {
    this.param = s;
  }
  public void setResourceLayout (int layout_index)
  throws IllegalArgumentException
  {
    // Will throw exception if wrong
    MapMakerConstants.getResourceLayoutName (layout_index);
    this.resourceLayout = layout_index;
  }
  public void setResourceLayout (String layoutName)
  throws IllegalArgumentException
  {
    // Will throw exception if wrong
    this.resourceLayout = MapMakerConstants.getResourceLayoutIndex (layoutName);
  }
  public int getResourceLayoutIndex ()
  {
    return this.resourceLayout;
  }
  public String getResourceLayoutName()
  {
    String s = "";
    try
    {
      s = MapMakerConstants.getResourceLayoutName(resourceLayout);
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      MapMakerConstants.reportError("SingleResource.getResourceLayoutName reports impossible value for resource "+toHWString());
      System.exit(0);
    }
    return s;
  }

  // Sets resource [radius, length]
  public void setDimensions (int r, int l) throws IllegalArgumentException
  {
    // Zero is allowed for both; the radius is checked first, and on failure neither value is
    // stored.
    if (r < 0)
    {
      throw new IllegalArgumentException ();
    }
    if (l < 0)
    {
      throw new IllegalArgumentException ();
    }
    this.resourceRadius = r;
    this.resourceLength = l;
  }
  public int[] getDimensions ()
  {
    int[] result = new int[2];
    result[0] = this.resourceRadius;
    result[1] = this.resourceLength;
    return result;
  }


  // The angle must be within plus or minus 180 degrees
  public void setRotation (int rY, int rZ)
  {
    // Whole turns are removed until each angle lies in -180..180, both ends included. For example,
    // rY 370 becomes 10, rZ -200 becomes 160 and 540 becomes 180.
    while (rY > 180)
    rY -= 360;
    while (rY < -180)
    rY += 360;

    while (rZ > 180)
    rZ -= 360;
    while (rZ < -180)
    rZ += 360;

    this.rotY = rY;
    this.rotZ = rZ;
  }
  public int[] getRotation ()
  {
    int[] result = new int[2];
    result[0] = this.rotY;
    result[1] = this.rotZ;
    return result;
  }


  public void setDistribution (Distribution distributionFile)
  throws IllegalArgumentException
  {
    // A null distribution throws NullPointerException. The distribution's type must equal this
    // resource's type, so setResourceType must be called before this method.
    if(distributionFile.getResourceType() != this.getResourceTypeIndex()) {
	    throw new IllegalArgumentException();
    }
    this.distributionFile = distributionFile;
  }
  public Distribution getDistribution ()
  {
    return this.distributionFile;
  }

  private int coordX, coordY, coordZ;
  private int game;
  private String param;
  private int amount;
  private int resourceType;
  private int resourceLayout;
  private int resourceRadius;
  private int resourceLength;
  private int rotY;
  private int rotZ;
  private Distribution distributionFile;
}
