/*
 * Tests saveFile and openFile on a temporary folder: a save followed by an open reproduces the
 * same text and distributions, and an unreadable Resources line is dropped while the lines around
 * it load.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MapMakerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Reads a file from the temporary folder as ASCII text.
	 */
	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), "US-ASCII");
	}

	@Test
	public void saveThenOpenGivesSameResources() throws IOException {
		MapMaker maker = new MapMaker();
		ResourcePanel panel = maker.resourcePanel;
		panel.addResourceX.setText("-1500");
		panel.addResourceDist1Amount.setText("3");
		panel.addResourceDist1Regen.setText("2");
		panel.addResourceDist2Amount.setText("5");
		// Fields not set here keep the form defaults, which the expected text shows as amount 10,
		// sizes 1000.0 and 2048.
		panel.doAddResource();
		// Index 2 is Nebula; the expected line shows the layout switched to Nebula as well.
		panel.addResourceTypeList.setSelectedIndex(2);
		panel.addResourceRotZ.setText("45");
		panel.doAddResource();
		File sphere = new File(folder.getRoot(), "map.missphere");
		maker.saveFile(sphere);

		String written = read("map.missphere");
		assertEquals("Resources\tAsteroid,-1500.0,0.0,0.0,Sphere,Dist0.dist,10,1000.0,1000.0,0.0,0.0,2048,?\n"
			+ "Resources\tNebula,-1500.0,0.0,0.0,Nebula,Dist1.dist,10,1000.0,1000.0,0.0,45,2048,?\n", written);
		// One row per asteroid type: amount then regen when set, amount alone when only that is
		// set, a bare name when neither is.
		assertEquals("; Relative frequencies of asteroid types\n\n"
			+ "Asteroid0    1\nAsteroid1    3    2\nAsteroid2    5\nAsteroid3\nAsteroid4\n", read("Dist0.dist"));

		MapMaker opened = new MapMaker();
		opened.openFile(sphere);
		// Distributions read back are new objects, so they are compared with isSameAs rather than
		// by identity.
		assertEquals(written, opened.resourcePanel.getResourceSphereHWString());
		for (int i = 0; i < 2; i++)
			assertTrue(opened.resourcePanel.resource[i].getDistribution().isSameAs(panel.resource[i].getDistribution()));
	}

	@Test
	public void openSkipsMalformedLineAndKeepsTheOthers() throws IOException {
		File sphere = folder.newFile("bad.missphere");
		// Holds a comment line, a good DustCloud line, a line whose X is "x", and a good Cylinder
		// line.
		Files.write(sphere.toPath(), ("; a comment\n"
			+ "Resources\tDustCloud,1.0,0.0,0.0,Sphere,None.dist,5,100.0,100.0,0.0,0.0,2048,?\n"
			+ "Resources\tAsteroid,x,0.0,0.0,Sphere,None.dist,5,100.0,100.0,0.0,0.0,2048,?\n"
			+ "Resources\tAsteroid,3.0,0.0,0.0,Cylinder,None.dist,7,100.0,200.0,0.0,0.0,2048,?\n").getBytes("US-ASCII"));
		MapMaker maker = new MapMaker();
		maker.openFile(sphere);
		String lines = maker.resourcePanel.getResourceSphereHWString();
		// Dist names are renumbered from Dist0 on open rather than kept as None.dist.
		assertTrue(lines.startsWith("Resources\tDustCloud,1.0,0.0,0.0,Sphere,Dist0.dist,5,100.0,100.0,"));
		assertTrue(lines.contains("\nResources\tAsteroid,3.0,0.0,0.0,Cylinder,Dist1.dist,7,100.0,200.0,"));
		// Two rows: only the line with the bad X is left out.
		assertEquals(2, maker.resourcePanel.addedResourcesList.getModel().getSize());
	}
}
