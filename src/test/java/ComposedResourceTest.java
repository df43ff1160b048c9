/*
 * Checks that a ComposedResource writes each added part once, in order of adding, and takes its
 * amount as the sum of its parts and its type, layout and distribution from the first part.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ComposedResourceTest {

	@Test
	public void groupIsItsParts(){
		Distribution dust = new Distribution(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, "Dist0");
		Distribution rock = new Distribution(2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "Dist1");
		SingleResource first = new SingleResource(1, 2, 3, 40, 1, 1, 500, 600, 0, 0, dust, 0);
		SingleResource second = new SingleResource(4, 5, 6, 60, 0, 0, 700, 700, 0, 0, rock, 0);
		ComposedResource group = new ComposedResource("group", 0, 0, 0, 0, 0, 1.0);
		group.addResource(first);
		group.addResource(second);
		// Adding the same object again leaves its text written once.
		group.addResource(first);
		assertEquals(first.toHWString() + second.toHWString(), group.toHWString());
		// 40 from first plus 60 from second.
		assertEquals(100, group.getAmount());
		assertEquals(1, group.getResourceTypeIndex());
		assertEquals(1, group.getResourceLayoutIndex());
		assertSame(dust, group.getDistribution());
		assertFalse(group.removeResource(2));
	}
}
