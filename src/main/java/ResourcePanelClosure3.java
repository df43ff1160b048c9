import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * When a resource in the jlist is clicked on, it populates
 * the resource adding panel with those parameters.
 */
class ResourcePanelClosure3 extends MouseAdapter
{

	private final ResourcePanel adapter;

	ResourcePanelClosure3(ResourcePanel adapter)
	{
		this.adapter = adapter;
	}

	public void mouseClicked(MouseEvent me)
	{
		try
		{
			int actualIndex = adapter.addedResourcesList.locationToIndex(me.getPoint());
			adapter.addResourceX.setText("" + adapter.resource[actualIndex].getCenter()[0]);
			adapter.addResourceY.setText("" + adapter.resource[actualIndex].getCenter()[1]);
			adapter.addResourceZ.setText("" + adapter.resource[actualIndex].getCenter()[2]);
			adapter.addResourceAmount.setText("" + adapter.resource[actualIndex].getAmount());
			adapter.addResourceTypeList.setSelectedIndex(adapter.resource[actualIndex].getResourceTypeIndex());
			adapter.addResourceLayoutList.setSelectedIndex(adapter.resource[actualIndex].getResourceLayoutIndex());
			adapter.addResourceRadius.setText("" + adapter.resource[actualIndex].getDimensions()[0]);
			adapter.addResourceLength.setText("" + adapter.resource[actualIndex].getDimensions()[1]);
			adapter.addResourceRotY.setText("" + adapter.resource[actualIndex].getRotation()[0]);
			adapter.addResourceRotZ.setText("" + adapter.resource[actualIndex].getRotation()[1]);
			adapter.addResourceDist0Amount.setText("" + adapter.resource[actualIndex].getDistribution().getDist0()[0]);
			adapter.addResourceDist0Regen.setText("" + adapter.resource[actualIndex].getDistribution().getDist0()[1]);
			adapter.addResourceDist1Amount.setText("" + adapter.resource[actualIndex].getDistribution().getDist1()[0]);
			adapter.addResourceDist1Regen.setText("" + adapter.resource[actualIndex].getDistribution().getDist1()[1]);
			adapter.addResourceDist2Amount.setText("" + adapter.resource[actualIndex].getDistribution().getDist2()[0]);
			adapter.addResourceDist2Regen.setText("" + adapter.resource[actualIndex].getDistribution().getDist2()[1]);
			adapter.addResourceDist3Amount.setText("" + adapter.resource[actualIndex].getDistribution().getDist3()[0]);
			adapter.addResourceDist3Regen.setText("" + adapter.resource[actualIndex].getDistribution().getDist3()[1]);
			adapter.addResourceDist4Amount.setText("" + adapter.resource[actualIndex].getDistribution().getDist4()[0]);
			adapter.addResourceDist4Regen.setText("" + adapter.resource[actualIndex].getDistribution().getDist4()[1]);
			adapter.removeResourceButton.setEnabled(true);
			adapter.editResourceButton.setEnabled(true);
			adapter.upResource.setEnabled(true);
			adapter.downResource.setEnabled(true);
		} catch (ArrayIndexOutOfBoundsException e)
		{
		}
	}

} //class ResourcePanelClosure3
