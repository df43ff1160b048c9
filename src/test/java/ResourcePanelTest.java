/*
 * Drives the ResourcePanel of a new MapMaker through its fields, lists and buttons, and checks the
 * shown rows against the panel's written text. The add helper sets only type, layout, X and amount
 * and then adds, so distribution fields set earlier carry into later adds. Rows are selected by
 * dispatching real mouse events, so the list's own listeners fill the form and enable the buttons.
 */
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

public class ResourcePanelTest {
	private ResourcePanel panel;

	@Before
	public void setUp(){
		// A fresh frame per test keeps panel state from carrying over between tests.
		panel = new MapMaker().resourcePanel;
	}

	/**
	 * As the expected texts show, type 0, 1 and 2 are Asteroid, DustCloud and Nebula, and layout
	 * 0, 1 and 3 are Sphere, Cylinder and Nebula.
	 */
	private void add(int type, int layout, String x, String amount){
		panel.addResourceTypeList.setSelectedIndex(type);
		panel.addResourceLayoutList.setSelectedIndex(layout);
		panel.addResourceX.setText(x);
		panel.addResourceAmount.setText(amount);
		panel.doAddResource();
	}

	private void addOneOfEachType(){
		add(0, 0, "1", "10");
		add(1, 0, "2", "20");
		add(2, 3, "3", "30");
	}

	private String line(int i){
		return (String)panel.addedResourcesList.getModel().getElementAt(i);
	}

	private int size(){
		return panel.addedResourcesList.getModel().getSize();
	}

	// a real click on a row, delivered to the list's own listeners
	private void clickRow(int index){
		Rectangle row = panel.addedResourcesList.getCellBounds(index, index);
		// Press, release and click in that order, at a point 5 by 2 inside the row, make up a full
		// click as the list would receive one.
		int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
		for (int i = 0; i < ids.length; i++)
			panel.addedResourcesList.dispatchEvent(new MouseEvent(panel.addedResourcesList, ids[i],
				System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, row.x + 5, row.y + 2, 1, false, MouseEvent.BUTTON1));
	}

	// the shown lines and the resources behind them must stay in step
	private void assertListMatchesResources(){
		String lines = "";
		// Rows are trimmed and joined with newlines so they match the written text character for
		// character.
		for (int i = 0; i < size(); i++) lines = lines + line(i).trim() + "\n";
		assertEquals(lines, panel.getResourceSphereHWString());
	}

	@Test
	public void addPutsLineAndSharesEqualDistribution(){
		add(0, 0, "-1500", "200");
		// Regen 4 makes the second distribution differ, giving Dist1; setting it back to 0 makes
		// the third equal to the first, so it reuses Dist0.
		panel.addResourceDist2Regen.setText("4");
		add(0, 1, "5", "10");
		panel.addResourceDist2Regen.setText("0");
		add(0, 0, "7", "30");
		assertEquals(3, size());
		assertEquals("Resources\tAsteroid,-1500.0,0.0,0.0,Sphere,Dist0.dist,200,1000.0,1000.0,0.0,0.0,2048,?",
			line(0).trim());
		assertTrue(line(1).contains("Cylinder,Dist1.dist,10,"));
		assertTrue(line(2).contains("Sphere,Dist0.dist,30,"));
	}

	@Test
	public void typeAndLayoutRules(){
		panel.addResourceTypeList.setSelectedIndex(2);
		// A Nebula type forces a Nebula layout, Cylinder or index-2 layouts turn the type back to
		// Asteroid, DustCloud gives Sphere with length disabled, and a Nebula layout forces a
		// Nebula type with length enabled.
		assertEquals("Nebula", panel.addResourceLayoutList.getSelectedItem());
		panel.addResourceLayoutList.setSelectedIndex(1);
		assertEquals("Asteroid", panel.addResourceTypeList.getSelectedItem());
		panel.addResourceTypeList.setSelectedIndex(1);
		panel.addResourceLayoutList.setSelectedIndex(2);
		assertEquals("Asteroid", panel.addResourceTypeList.getSelectedItem());
		panel.addResourceTypeList.setSelectedIndex(1);
		assertEquals("Sphere", panel.addResourceLayoutList.getSelectedItem());
		assertFalse(panel.addResourceLength.isEnabled());
		panel.addResourceLayoutList.setSelectedIndex(3);
		assertEquals("Nebula", panel.addResourceTypeList.getSelectedItem());
		assertTrue(panel.addResourceLength.isEnabled());
	}

	@Test
	public void clickOnLineFillsForm(){
		// Regen is reset before the second add, so a 6 shown after the click must come from the
		// stored resource, not from the form.
		panel.addResourceDist3Regen.setText("6");
		add(1, 1, "-300", "25");
		panel.addResourceDist3Regen.setText("0");
		add(0, 0, "1", "10");
		clickRow(0);
		assertEquals("-300", panel.addResourceX.getText());
		assertEquals("25", panel.addResourceAmount.getText());
		assertEquals("DustCloud", panel.addResourceTypeList.getSelectedItem());
		assertEquals("Cylinder", panel.addResourceLayoutList.getSelectedItem());
		assertEquals("6", panel.addResourceDist3Regen.getText());
		assertTrue(panel.editResourceButton.isEnabled() && panel.removeResourceButton.isEnabled());
		assertTrue(panel.upResource.isEnabled() && panel.downResource.isEnabled());
	}

	@Test
	public void editReplacesSelectedLine(){
		add(0, 0, "1", "10");
		add(1, 0, "2", "20");
		clickRow(0);
		panel.addResourceTypeList.setSelectedIndex(1);
		panel.addResourceAmount.setText("99");
		// Row 0 is replaced in place; the count stays two and row 1 keeps its amount of 20.
		panel.editResourceButton.doClick();
		assertEquals(2, size());
		assertTrue(line(0).startsWith("Resources\tDustCloud,1.0,0.0,0.0,Sphere,Dist1.dist,99,"));
		assertTrue(line(1).contains(",20,"));
		assertListMatchesResources();
	}

	@Test
	public void removeTakesSelectedResourceOut(){
		addOneOfEachType();
		clickRow(1);
		panel.removeResourceButton.doClick();
		assertEquals(2, size());
		assertTrue(line(1).startsWith("Resources\tNebula,3.0,"));
		// After removing, no row is selected, so editing is disabled.
		assertFalse(panel.editResourceButton.isEnabled());
		assertListMatchesResources();
	}

	@Test
	public void upAndDownSwapWithNeighbour(){
		addOneOfEachType();
		clickRow(0);
		// The selection follows the moved row; of the next two downs, the second finds the row
		// already last and leaves it there.
		panel.downResource.doClick();
		assertTrue(line(1).contains("Asteroid,1.0,"));
		assertEquals(1, panel.addedResourcesList.getSelectedIndex());
		panel.downResource.doClick();
		panel.downResource.doClick();
		assertTrue(line(2).contains("Asteroid,1.0,"));
		panel.upResource.doClick();
		assertTrue(line(1).contains("Asteroid,1.0,"));
		assertTrue(line(2).contains("Nebula,3.0,"));
		assertListMatchesResources();
	}

	@Test
	public void sortOrdersByTypeThenLayout(){
		add(2, 3, "1", "10");
		add(1, 1, "2", "10");
		add(0, 1, "3", "10");
		add(1, 0, "4", "10");
		add(0, 2, "5", "10");
		panel.doSortNameResource();
		// Ordered by type name, then by layout index: DustCloud Sphere at 4.0 comes before
		// DustCloud Cylinder at 2.0.
		String[] expected = {"Asteroid,3.0", "Asteroid,5.0", "DustCloud,4.0", "DustCloud,2.0", "Nebula,1.0"};
		for (int i = 0; i < expected.length; i++)
			assertTrue(line(i), line(i).startsWith("Resources\t" + expected[i]));
		assertListMatchesResources();
	}

	@Test
	public void badEntriesAddNothingAndAreReported(){
		add(0, 0, "1", "10");
		try {
			// A negative amount throws from doAddResource and adds no row, as the later size of 1
			// confirms.
			add(0, 0, "2", "-5");
			fail("negative amount accepted");
		} catch (IllegalArgumentException e) {
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Messages printed by the panel are captured here and System.out is restored in the
		// finally block.
		System.setOut(new PrintStream(printed));
		try {
			// A Nebula type with a Sphere layout is refused with a printed message and no row is
			// added.
			panel.readResource("Resources\tNebula,0.0,0.0,0.0,Sphere,Dist0.dist,10,1000.0,1000.0,0.0,0,2048,?", ".");
			assertEquals(1, size());
			assertListMatchesResources();
			((SingleResource)panel.resource[0]).setResourceType(1);
			assertTrue(panel.getResourceSphereHWString().startsWith("Resources\tDustCloud,1.0,"));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Nebula must have both layout as type set to Nebula"));
		assertTrue(printed.toString().contains("Wrong distribution for this resource DustCloud,Dist0"));
	}
}
