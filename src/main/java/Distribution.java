/**
 * Holds a named distribution for one resource type as five (amount, regen) pairs. Each setter
 * checks its input and throws IllegalArgumentException before storing anything, so the constructor
 * fails on the first bad argument. The type is checked against the resource type table in
 * MapMakerConstants. Getters return new two-element arrays, and the name is read back with a
 * ".dist" suffix.
 */
public class Distribution
{
  public Distribution (int dist0, int regen0,
                       int dist1, int regen1,
                       int dist2, int regen2,
                       int dist3, int regen3,
                       int dist4, int regen4, int type, String name)
  throws IllegalArgumentException
  {
    setDist0 (dist0, regen0);
    setDist1 (dist1, regen1);
    setDist2 (dist2, regen2);
    setDist3 (dist3, regen3);
    setDist4 (dist4, regen4);
    setType (type);
    setName (name);
  }
  public boolean isSameAs (Distribution dist)
  {
    // The name is not compared, so two distributions with equal type and pairs count as the same
    // under different names; a null argument throws NullPointerException.
    if (getResourceType() != dist.getResourceType ()) return false;
    if (getDist0 ()[0] != dist.getDist0 ()[0]) return false;
    if (getDist0 ()[1] != dist.getDist0 ()[1]) return false;
    if (getDist1 ()[0] != dist.getDist1 ()[0]) return false;
    if (getDist1 ()[1] != dist.getDist1 ()[1]) return false;
    if (getDist2 ()[0] != dist.getDist2 ()[0]) return false;
    if (getDist2 ()[1] != dist.getDist2 ()[1]) return false;
    if (getDist3 ()[0] != dist.getDist3 ()[0]) return false;
    if (getDist3 ()[1] != dist.getDist3 ()[1]) return false;
    if (getDist4 ()[0] != dist.getDist4 ()[0]) return false;
    if (getDist4 ()[1] != dist.getDist4 ()[1]) return false;
    return true;
  }
  public void setName (String name) throws IllegalArgumentException
  {
    // An empty name is rejected, and a null name fails on length() with a NullPointerException.
    if (0 == name.length ()) throw new IllegalArgumentException ();
    this.name = name;
  }
  public String getName ()
  {
    // For example, a name of "rich" is returned as "rich.dist".
    return name + ".dist";
  }

  public void setType (int type) throws IllegalArgumentException
  {
    // Will throw exception if wrong
    MapMakerConstants.getResourceTypeName (type);
    resourceType = type;

  }
  public int getResourceType ()
  {
    return resourceType;
  }

  public void setDist0 (int dist, int regen) throws IllegalArgumentException
  {
    // Zero is accepted and only negatives are rejected; on failure neither the amount nor the
    // regen value changes.
    if (dist < 0 || regen < 0) throw new IllegalArgumentException ();
    this.dist0 = dist;
    this.regen0 = regen;
  }
  public void setDist1 (int dist, int regen) throws IllegalArgumentException
  {
    if (dist < 0 || regen < 0) throw new IllegalArgumentException ();
    this.dist1 = dist;
    this.regen1 = regen;
  }
  public void setDist2 (int dist, int regen) throws IllegalArgumentException
  {
    if (dist < 0 || regen < 0) throw new IllegalArgumentException ();
    this.dist2 = dist;
    this.regen2 = regen;
  }
  public void setDist3 (int dist, int regen) throws IllegalArgumentException
  {
    if (dist < 0 || regen < 0) throw new IllegalArgumentException ();
    this.dist3 = dist;
    this.regen3 = regen;
  }
  public void setDist4 (int dist, int regen) throws IllegalArgumentException
  {
    if (dist < 0 || regen < 0) throw new IllegalArgumentException ();
    this.dist4 = dist;
    this.regen4 = regen;
  }
  public int[] getDist0 ()
  {
    // A new array is built on each call, holding the amount at index 0 and the regen at index 1,
    // so changing it does not affect this object.
    int[] returnArray = new int [2];
    returnArray[0] = this.dist0;
    returnArray[1] = this.regen0;
    return returnArray;
  }
  public int[] getDist1 ()
  {
    int[] returnArray = new int [2];
    returnArray[0] = this.dist1;
    returnArray[1] = this.regen1;
    return returnArray;
  }
  public int[] getDist2 ()
  {
    int[] returnArray = new int [2];
    returnArray[0] = this.dist2;
    returnArray[1] = this.regen2;
    return returnArray;
  }
  public int[] getDist3 ()
  {
    int[] returnArray = new int [2];
    returnArray[0] = this.dist3;
    returnArray[1] = this.regen3;
    return returnArray;
  }
  public int[] getDist4 ()
  {
    int[] returnArray = new int [2];
    returnArray[0] = this.dist4;
    returnArray[1] = this.regen4;
    return returnArray;
  }

  private String name;
  private int dist0;
  private int regen0;
  private int dist1;
  private int regen1;
  private int dist2;
  private int regen2;
  private int dist3;
  private int regen3;
  private int dist4;
  private int regen4;

  private int resourceType;
}
