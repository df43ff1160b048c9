/*
 * Fills the resource editing fields of a ResourcePanel from the resource clicked in its list. The
 * click position is turned into a list index, which is used to read from the panel's resource
 * array. Center, amount, type and layout selections, dimensions, rotation and the five
 * distribution pairs are written into the panel's fields in turn. The edit, remove and move
 * buttons are enabled afterwards.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * When a resource in the jlist is clicked on, it populates
 * the resource adding panel with those parameters.
 */
class ResourcePanelClosure3 extends MouseAdapter
{

	private final ResourcePanel panel;

	ResourcePanelClosure3(ResourcePanel panel)
	{
		this.panel = panel;
	}

	public void mouseClicked(MouseEvent me)
	{
		try
		{
			// JList.locationToIndex returns -1 for an empty list; otherwise it gives the nearest
			// row, even for a click below the last row.
			int actualIndex = panel.addedResourcesList.locationToIndex(me.getPoint());
			// An index of -1 or one past the array's end throws here before any field changes, and
			// the catch below ignores the click.
			panel.addResourceX.setText("" + panel.resource[actualIndex].getCenter()[0]);
			panel.addResourceY.setText("" + panel.resource[actualIndex].getCenter()[1]);
			panel.addResourceZ.setText("" + panel.resource[actualIndex].getCenter()[2]);
			panel.addResourceAmount.setText("" + panel.resource[actualIndex].getAmount());
			panel.addResourceTypeList.setSelectedIndex(panel.resource[actualIndex].getResourceTypeIndex());
			panel.addResourceLayoutList.setSelectedIndex(panel.resource[actualIndex].getResourceLayoutIndex());
			// Index 0 fills the radius field and index 1 the length field, matching the order
			// SingleResource stores them in.
			panel.addResourceRadius.setText("" + panel.resource[actualIndex].getDimensions()[0]);
			panel.addResourceLength.setText("" + panel.resource[actualIndex].getDimensions()[1]);
			// Rotation index 0 goes to the Y field and index 1 to the Z field.
			panel.addResourceRotY.setText("" + panel.resource[actualIndex].getRotation()[0]);
			panel.addResourceRotZ.setText("" + panel.resource[actualIndex].getRotation()[1]);
			panel.addResourceDist0Amount.setText("" + panel.resource[actualIndex].getDistribution().getDist0()[0]);
			panel.addResourceDist0Regen.setText("" + panel.resource[actualIndex].getDistribution().getDist0()[1]);
			panel.addResourceDist1Amount.setText("" + panel.resource[actualIndex].getDistribution().getDist1()[0]);
			panel.addResourceDist1Regen.setText("" + panel.resource[actualIndex].getDistribution().getDist1()[1]);
			panel.addResourceDist2Amount.setText("" + panel.resource[actualIndex].getDistribution().getDist2()[0]);
			panel.addResourceDist2Regen.setText("" + panel.resource[actualIndex].getDistribution().getDist2()[1]);
			panel.addResourceDist3Amount.setText("" + panel.resource[actualIndex].getDistribution().getDist3()[0]);
			panel.addResourceDist3Regen.setText("" + panel.resource[actualIndex].getDistribution().getDist3()[1]);
			panel.addResourceDist4Amount.setText("" + panel.resource[actualIndex].getDistribution().getDist4()[0]);
			panel.addResourceDist4Regen.setText("" + panel.resource[actualIndex].getDistribution().getDist4()[1]);
			// The buttons are enabled only after every field has been filled without an exception.
			panel.removeResourceButton.setEnabled(true);
			panel.editResourceButton.setEnabled(true);
			panel.upResource.setEnabled(true);
			panel.downResource.setEnabled(true);
		} catch (ArrayIndexOutOfBoundsException e)
		{
		}
	}

} //class ResourcePanelClosure3
