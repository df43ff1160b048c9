/*
 * A Swing panel for building a list of map resources, editing and reordering them, and reading and
 * writing their distribution files. The form's text fields and two combo boxes feed doAddResource
 * and doEditResource, which parse every field as a base-10 int, build a Distribution, reuse an
 * equal one already held in distFiles, and store a SingleResource in the resource array. The
 * resource array and the resourcesList model are kept in step: each add, edit, remove, move and
 * sort changes both at the same position, and the JList selection picks which position edit,
 * remove, up and down act on. init must run before any of this, because it creates distFiles and
 * the array; the constructor calls it last. readResource follows the same path for lines read from
 * a map file, using loadDistFile, and writeDistFiles writes back only those distributions that
 * some stored resource still references.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ResourcePanel extends JPanel{
/**
 * Counter that names new distributions "Dist"+n; it advances only when a distribution is actually
 * added to distFiles, and init resets it to 0.
 */
private int distIndex;
/**
 * Number of filled slots at the front of resource, which is also the slot the next added or read
 * resource goes into.
 */
private int resourceIndex;
/**
 * Distinct Distribution objects shared by resources; add, edit and readResource reuse an entry
 * here rather than keep an equal copy.
 */
private Vector distFiles;
private JButton addResourceButton, sortNameResource;
/**
 * Left package-visible and start disabled; the remove handler turns them all off again, since each
 * one acts on a selected list entry.
 */
JButton removeResourceButton, editResourceButton,
				upResource,downResource;

/**
 * Read with Integer.parseInt in base 10, so any non-numeric text makes the add or edit handler
 * throw NumberFormatException before anything is stored.
 */
JTextField addResourceX,
		   addResourceY,
		   addResourceZ,
		   addResourceAmount,
		   addResourceRadius,
                   addResourceLength,
		   addResourceRotY,
		   addResourceRotZ,
		   addResourceDist0Amount,
		   addResourceDist0Regen,
		   addResourceDist1Amount,
		   addResourceDist1Regen,
		   addResourceDist2Amount,
		   addResourceDist2Regen,
		   addResourceDist3Amount,
		   addResourceDist3Regen,
		   addResourceDist4Amount,
		   addResourceDist4Regen;
/**
 * Its selected index is the position used by edit, remove, up and down, in both the model and the
 * resource array.
 */
JList addedResourcesList;
/**
 * One display string per stored resource, in the same order as the resource array.
 */
private DefaultListModel resourcesList;
JComboBox addResourceTypeList, addResourceLayoutList;
private ImageIcon addButtonIcon, upIcon, sortIcon, downIcon;
/**
 * Sized MAX_RESOURCES by init; slots 0 to resourceIndex-1 are filled and the rest are null, which
 * is why the loops over it stop at the first null.
 */
Resource[] resource;
private MapMaker home;

	public ResourcePanel(MapMaker _home){

		super();
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		home = _home;
		addButtonIcon = new ImageIcon("images/middle.gif");
		upIcon = new ImageIcon("images/up.gif");
		sortIcon = new ImageIcon("images/group.gif");
		downIcon = new ImageIcon("images/down.gif");
		// Keeps type and layout consistent: a "Nebula" type forces a fixed layout index, while any
		// other type moves a "Nebula" layout back to index 0, and types other than "Asteroid" also
		// move off "Rectangle". Programmatic setSelectedIndex fires the other combo's action
		// listener, so the two listeners can trigger each other. This listener refers to
		// addResourceLayoutList before that field is assigned below, which is safe only because it
		// runs on user events after the constructor finishes.
		addResourceTypeList = new JComboBox(MapMakerConstants.getResourceTypeStrings());
		addResourceTypeList.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					if (MapMakerConstants.getResourceTypeName(addResourceTypeList.getSelectedIndex()).equals("Nebula")) {
						addResourceLayoutList.setSelectedIndex(3);
   					    } else {
						if (MapMakerConstants.getResourceLayoutName(addResourceLayoutList.getSelectedIndex()).equals("Nebula")) {
							addResourceLayoutList.setSelectedIndex(0);
						}
						if ( !MapMakerConstants.getResourceTypeName(addResourceTypeList.getSelectedIndex()).equals("Asteroid")) {
							if (MapMakerConstants.getResourceLayoutName(addResourceLayoutList.getSelectedIndex()).equals("Rectangle")) {
								addResourceLayoutList.setSelectedIndex(0);
							}
						}
					    }
				}
			}
		);

		// Mirror of the type listener: a "Nebula" layout enables Length and forces type index 2;
		// otherwise a "Nebula" type goes back to index 0, "Sphere" disables Length, "Rectangle"
		// forces type index 0, and every other layout enables Length.
		addResourceLayoutList = new JComboBox(MapMakerConstants.getResourceLayoutStrings());
		addResourceLayoutList.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					if (MapMakerConstants.getResourceLayoutName(addResourceLayoutList.getSelectedIndex()).equals("Nebula")){
							addResourceLength.setEnabled(true);
							addResourceTypeList.setSelectedIndex(2);
						} else {
							if (MapMakerConstants.getResourceTypeName(addResourceTypeList.getSelectedIndex()).equals("Nebula")) {
								addResourceTypeList.setSelectedIndex(0);
							}
							if (MapMakerConstants.getResourceLayoutName(addResourceLayoutList.getSelectedIndex()).equals("Sphere")){
								addResourceLength.setEnabled(false);
							} else {
								if (MapMakerConstants.getResourceLayoutName(addResourceLayoutList.getSelectedIndex()).equals("Rectangle")) {
									addResourceTypeList.setSelectedIndex(0);
								}
								addResourceLength.setEnabled(true);
							}
						}
				} // action performed
			} // action listener
		); //add listener

		resourcesList = new DefaultListModel();
		addedResourcesList = new JList(resourcesList);
		ResourcePanelClosure3 resourceMouseListener = new ResourcePanelClosure3(this);

		addedResourcesList.addMouseListener(resourceMouseListener);

		JComponent  spaner1 = new JScrollPane(addedResourcesList);
		spaner1.setPreferredSize(new Dimension(340, 70));
		removeResourceButton = new JButton("Remove",addButtonIcon);
		removeResourceButton.setEnabled(false);
		// After a removal the selection-dependent buttons are switched off, so the next edit,
		// remove or move needs a fresh selection first.
		removeResourceButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				doRemoveResource();
				removeResourceButton.setEnabled(false);
				editResourceButton.setEnabled(false);
				upResource.setEnabled(false);
				downResource.setEnabled(false);
			}
		});
		editResourceButton = new JButton("Edit",addButtonIcon);
		editResourceButton.setEnabled(false);
		editResourceButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				doEditResource();
			}
		});

		// make the addaseteroidpanel
		JComponent AddResourcePanel = new JPanel(false);
		AddResourcePanel.setLayout(new BoxLayout(AddResourcePanel,BoxLayout.Y_AXIS));

		JComponent AddResourcePanel2 = new JPanel(false);
		addResourceX = new JTextField(7);
		addResourceY = new JTextField(7);
		addResourceZ = new JTextField(7);
		addResourceAmount = new JTextField(4);
		addResourceRadius = new JTextField(7);
		addResourceLength = new JTextField(7);
		addResourceRotY = new JTextField(4);
		addResourceRotZ = new JTextField(4);
		addResourceDist0Amount = new JTextField(2);
		addResourceDist0Regen = new JTextField(2);
		addResourceDist1Amount = new JTextField(2);
		addResourceDist1Regen = new JTextField(2);
		addResourceDist2Amount = new JTextField(2);
		addResourceDist2Regen = new JTextField(2);
		addResourceDist3Amount = new JTextField(2);
		addResourceDist3Regen = new JTextField(2);
		addResourceDist4Amount = new JTextField(2);
		addResourceDist4Regen = new JTextField(2);


		addResourceButton = new JButton("Add",addButtonIcon);

		addResourceButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				doAddResource();
			}
		});
		// Rows are stacked top to bottom in the vertical box: type and layout choosers,
		// coordinates, size fields, rotations, distribution grid, buttons, then the arrows beside
		// the list.
		JComponent AddResourcePanelLayoutChooser = new JPanel(false);
		AddResourcePanelLayoutChooser.setLayout(new FlowLayout());
		AddResourcePanelLayoutChooser.add(addResourceTypeList);
		AddResourcePanelLayoutChooser.add(addResourceLayoutList);
		AddResourcePanel.add(AddResourcePanelLayoutChooser);

		AddResourcePanel2 = new JPanel(false);
		AddResourcePanel2.setLayout(new FlowLayout()); //XYZ
		AddResourcePanel2.add(new JLabel("XYZ Coord"));
		AddResourcePanel2.add(addResourceX);
		AddResourcePanel2.add(addResourceY);
		AddResourcePanel2.add(addResourceZ);



		AddResourcePanel.add(AddResourcePanel2);

		AddResourcePanel2 = new JPanel(false);
		AddResourcePanel2.setLayout(new FlowLayout()); //Amount, Radius, Length

		AddResourcePanel2.add(new JLabel("Amount"));
		AddResourcePanel2.add(addResourceAmount);

		AddResourcePanel2.add(new JLabel("Radius"));
		AddResourcePanel2.add(addResourceRadius);

		AddResourcePanel2.add(new JLabel("Length"));
		AddResourcePanel2.add(addResourceLength);

		AddResourcePanel.add(AddResourcePanel2);

		AddResourcePanel2 = new JPanel(false);
		AddResourcePanel2.setLayout(new FlowLayout()); //Rot

		AddResourcePanel2.add(new JLabel("RotY"));
		AddResourcePanel2.add(addResourceRotY);

		AddResourcePanel2.add(new JLabel("RotZ"));
		AddResourcePanel2.add(addResourceRotZ);
		AddResourcePanel.add(AddResourcePanel2);

		AddResourcePanel2 = new JPanel(false);
		// Six rows of three: a header row, then one row per size class holding its label, amount
		// field and regrow field; GridLayout fills cells row by row, so the order of the adds
		// below sets the table.
		AddResourcePanel2.setLayout(new GridLayout(6,3)); //Distribution

		AddResourcePanel2.add(new JLabel("Distribution"));

		AddResourcePanel2.add(new JLabel("Amount"));
		AddResourcePanel2.add(new JLabel("Regrow Rate"));

		AddResourcePanel2.add(new JLabel("Tiny"));
		AddResourcePanel2.add(addResourceDist0Amount);
		AddResourcePanel2.add(addResourceDist0Regen);

		AddResourcePanel2.add(new JLabel("Small"));
		AddResourcePanel2.add(addResourceDist1Amount);
		AddResourcePanel2.add(addResourceDist1Regen);

		AddResourcePanel2.add(new JLabel("Medium"));
		AddResourcePanel2.add(addResourceDist2Amount);
		AddResourcePanel2.add(addResourceDist2Regen);

		AddResourcePanel2.add(new JLabel("Large"));
		AddResourcePanel2.add(addResourceDist3Amount);
		AddResourcePanel2.add(addResourceDist3Regen);

		AddResourcePanel2.add(new JLabel("Huge"));
		AddResourcePanel2.add(addResourceDist4Amount);
		AddResourcePanel2.add(addResourceDist4Regen);

		AddResourcePanel.add(AddResourcePanel2);

		AddResourcePanel2 = new JPanel(false);
		AddResourcePanel2.add(addResourceButton);
		AddResourcePanel2.add(editResourceButton);
		AddResourcePanel2.add(removeResourceButton);

		AddResourcePanel.add(AddResourcePanel2);

		AddResourcePanel2 = new JPanel(false);
		// Vertical column holding up, down and sort, with three blank labels as spacers beneath
		// them.
		JPanel arrows = new JPanel(false);

			upResource = new JButton(upIcon);
			downResource = new JButton(downIcon);
			sortNameResource = new JButton(sortIcon);
			upResource.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						doUpResource();
				}
			});
			sortNameResource.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						doSortNameResource();
				}
			});
			downResource.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						doDownResource();
				}
			});
			upResource.setPreferredSize(new Dimension(25,20));
			downResource.setPreferredSize(new Dimension(25,20));
			sortNameResource.setPreferredSize(new Dimension(25,20));
			// Up and down start disabled because they need a selection; sort stays enabled.
			upResource.setEnabled(false);
			downResource.setEnabled(false);
			arrows.setLayout(new BoxLayout(arrows, BoxLayout.Y_AXIS));
			arrows.add(upResource);
			arrows.add(downResource);
			arrows.add(sortNameResource);
			arrows.add(new JLabel(" "));
			arrows.add(new JLabel(" "));
			arrows.add(new JLabel(" "));


		AddResourcePanel2.setLayout(new BoxLayout(AddResourcePanel2,BoxLayout.X_AXIS));
		AddResourcePanel2.add(arrows);
		AddResourcePanel2.add(spaner1);
		AddResourcePanel.add(AddResourcePanel2);
		add(AddResourcePanel);
		JComponent empty = new JPanel(false);
		add(empty);

		// Must follow creation of every text field, since init writes their defaults.
		init();
	} // constructor end

	/**
	 * Puts default values into the form and starts new distribution and resource storage with both
	 * counters at zero. The defaults give a distribution whose only nonzero value is the Tiny
	 * amount of 1.
	 */
	public void init(){
		distFiles = new Vector(1,1);
		addResourceX.setText("0");
		addResourceY.setText("0");
		addResourceZ.setText("0");
		addResourceAmount.setText("10");
		addResourceRadius.setText("1000");
		addResourceLength.setText("1000");
		addResourceRotY.setText("0");
		addResourceRotZ.setText("0");
		addResourceDist0Amount.setText("1");
		addResourceDist0Regen.setText("0");
		addResourceDist1Amount.setText("0");
		addResourceDist1Regen.setText("0");
		addResourceDist2Amount.setText("0");
		addResourceDist2Regen.setText("0");
		addResourceDist3Amount.setText("0");
		addResourceDist3Regen.setText("0");
		addResourceDist4Amount.setText("0");
		addResourceDist4Regen.setText("0");
		resource = new Resource[MapMakerConstants.MAX_RESOURCES];

		for (int i = 0 ; i < MapMakerConstants.MAX_RESOURCES ; i++) {
			resource[i] = null;
			}
		resourceIndex = 0;
		distIndex = 0;
	}
	/**
	 * Every field is parsed before distFiles or resource is touched, so a bad field leaves the
	 * stored state unchanged. Type and layout are stored as the combo boxes' selected indices.
	 */
	public void doAddResource(){
		int x = Integer.parseInt(addResourceX.getText(),10);
		int y = Integer.parseInt(addResourceY.getText(),10);
		int z = Integer.parseInt(addResourceZ.getText(),10);
		int amount  = Integer.parseInt(addResourceAmount.getText(),10);
		int type = addResourceTypeList.getSelectedIndex();
		int layout = addResourceLayoutList.getSelectedIndex();
		int radius = Integer.parseInt(addResourceRadius.getText(),10);
		int length = Integer.parseInt(addResourceLength.getText(),10);
		int rotY = Integer.parseInt(addResourceRotY.getText(),10);
		int rotZ = Integer.parseInt(addResourceRotZ.getText(),10);
		int dist0amount = Integer.parseInt(addResourceDist0Amount.getText(),10);
		int dist0regen = Integer.parseInt(addResourceDist0Regen.getText(),10);
		int dist1amount = Integer.parseInt(addResourceDist1Amount.getText(),10);
		int dist1regen = Integer.parseInt(addResourceDist1Regen.getText(),10);
		int dist2amount = Integer.parseInt(addResourceDist2Amount.getText(),10);
		int dist2regen = Integer.parseInt(addResourceDist2Regen.getText(),10);
		int dist3amount = Integer.parseInt(addResourceDist3Amount.getText(),10);
		int dist3regen = Integer.parseInt(addResourceDist3Regen.getText(),10);
		int dist4amount = Integer.parseInt(addResourceDist4Amount.getText(),10);
		int dist4regen = Integer.parseInt(addResourceDist4Regen.getText(),10);

		// Named with the current counter; the name is kept only if no equal distribution already
		// exists.
		Distribution myDist = new Distribution( dist0amount,dist0regen,
										dist1amount,dist1regen,
										dist2amount,dist2regen,
										dist3amount,dist3regen,
										dist4amount,dist4regen,
										type, "Dist"+distIndex);

		// On a match the stored object replaces the new one, so equal distributions share one
		// instance; writeDistFiles compares by identity and relies on this. The loop does not
		// break early, so if several entries match, the last one wins.
		boolean found = false;
		for (int i = 0 ; i < distFiles.size() ; i++) {
			if (myDist.isSameAs((Distribution)distFiles.elementAt(i))) {
				myDist = ((Distribution)distFiles.elementAt(i));
				found = true;
			}
		}

		// Example: the first add creates "Dist0" and moves the counter to 1; a second add with
		// identical values reuses Dist0 and the counter stays at 1.
		if (!found){
			distIndex++;
			distFiles.add(myDist);
		}

		// Goes into the next free slot; once resourceIndex reaches MAX_RESOURCES this store throws
		// ArrayIndexOutOfBoundsException before the list model is updated.
		resource[resourceIndex] = new SingleResource( x , y , z , amount ,
			type , layout , radius , length, rotY , rotZ ,myDist ,0);
		resourcesList.addElement(resource[resourceIndex].toHWString()+"       ");
		resourceIndex++;
	} // doaddResource end

	/**
	 * Same parsing and distribution sharing as doAddResource, but the result replaces the resource
	 * and display string at the selected list index, so an entry has to be selected first; the
	 * edit button starts disabled.
	 */
	public void doEditResource(){
		int index = addedResourcesList.getSelectedIndex();
		int x = Integer.parseInt(addResourceX.getText(),10);
		int y = Integer.parseInt(addResourceY.getText(),10);
		int z = Integer.parseInt(addResourceZ.getText(),10);
		int amount  = Integer.parseInt(addResourceAmount.getText(),10);
		int type = addResourceTypeList.getSelectedIndex();
		int layout = addResourceLayoutList.getSelectedIndex();
		int radius = Integer.parseInt(addResourceRadius.getText(),10);
		int length = Integer.parseInt(addResourceLength.getText(),10);
		int rotY = Integer.parseInt(addResourceRotY.getText(),10);
		int rotZ = Integer.parseInt(addResourceRotZ.getText(),10);
		int dist0amount = Integer.parseInt(addResourceDist0Amount.getText(),10);
		int dist0regen = Integer.parseInt(addResourceDist0Regen.getText(),10);
		int dist1amount = Integer.parseInt(addResourceDist1Amount.getText(),10);
		int dist1regen = Integer.parseInt(addResourceDist1Regen.getText(),10);
		int dist2amount = Integer.parseInt(addResourceDist2Amount.getText(),10);
		int dist2regen = Integer.parseInt(addResourceDist2Regen.getText(),10);
		int dist3amount = Integer.parseInt(addResourceDist3Amount.getText(),10);
		int dist3regen = Integer.parseInt(addResourceDist3Regen.getText(),10);
		int dist4amount = Integer.parseInt(addResourceDist4Amount.getText(),10);
		int dist4regen = Integer.parseInt(addResourceDist4Regen.getText(),10);

		Distribution myDist = new Distribution( dist0amount,dist0regen,
										dist1amount,dist1regen,
										dist2amount,dist2regen,
										dist3amount,dist3regen,
										dist4amount,dist4regen,
										type, "Dist"+distIndex);
		boolean found = false;
		for (int i = 0 ; i < distFiles.size() ; i++) {
			if (myDist.isSameAs((Distribution)distFiles.elementAt(i))) {
				myDist = ((Distribution)distFiles.elementAt(i));
				found = true;
			}
		}

		// A distribution that the replaced resource used stays in distFiles even if nothing
		// references it now; writeDistFiles skips such entries.
		if (!found){
			distIndex++;
			distFiles.add(myDist);
		}
		resource[index] = new SingleResource( x , y , z , amount ,
			type , layout , radius , length, rotY , rotZ ,myDist ,0);
		resourcesList.setElementAt(resource[index].toHWString()+"       ",index);
	} // doeditResource end

	/**
	 * Closes the gap by shifting later slots left by one, clearing the last filled slot and
	 * shrinking the count; for example, with 3 resources and index 0 removed, slots 1 and 2 move
	 * to 0 and 1, slot 2 becomes null and the count becomes 2.
	 */
	public void doRemoveResource(){
		int index = addedResourcesList.getSelectedIndex();
			for (int i = index ; i < resourceIndex -1 ; i++) {
				resource[i] = resource[i+1];
			}
			resource[resourceIndex - 1] = null;
			resourceIndex--;
			resourcesList.remove(index);
		} // doremoveResource end

	/**
	 * Swaps the selected resource with the next one in both the array and the model, then moves
	 * the selection so the same entry stays selected. Nothing happens when the last entry is
	 * selected.
	 */
	public void doDownResource() {
		int index = addedResourcesList.getSelectedIndex();

		if (index+1 == resourcesList.getSize() ) return;
		Resource swap = resource[index];
		resource[index] = resource[index + 1];
		resource[index + 1] = swap;

		Object swapobj = resourcesList.getElementAt(index);
		resourcesList.setElementAt(resourcesList.getElementAt(index+1),index);
		resourcesList.setElementAt(swapobj, index+1);
		addedResourcesList.setSelectedIndex(index+1);


	}

		/**
		 * Same swap toward the front; nothing happens when the first entry is selected.
		 */
		public void doUpResource() {
		int index = addedResourcesList.getSelectedIndex();

		if (index == 0 ) return;
		Resource swap = resource[index];
		resource[index] = resource[index - 1];
		resource[index - 1] = swap;

		Object swapobj = resourcesList.getElementAt(index);
		resourcesList.setElementAt(resourcesList.getElementAt(index-1),index);
		resourcesList.setElementAt(swapobj, index-1);
		addedResourcesList.setSelectedIndex(index-1);


	}
		/**
		 * Two passes of exchange sort, each repeated until a full sweep makes no swap, where swap
		 * == true means no swap happened. Because only strictly greater neighbours are exchanged,
		 * the order is kept among equal keys, so the second pass by type keeps the layout order
		 * within each type. The result is sorted by type, then by layout; for example, type/layout
		 * pairs (1,0),(0,2),(0,1) end as (0,1),(0,2),(1,0).
		 */
		public void doSortNameResource(){
		// The length comes from the model, so the array and the model must hold the same count;
		// null slots past it are never compared.
		int len = resourcesList.getSize();
		boolean swap = false;

		// first we sort by layout then by type (so type has priority)
		while (swap == false){
			swap = true;
			for (int i = 1; i< len; i++){
				if (resource[i-1].getResourceLayoutIndex() > resource[i].getResourceLayoutIndex()){
					swap = false;
					Resource swapres = resource[i-1];
					resource[i-1] = resource[i];
					resource[i] = swapres;
					Object swapobj = resourcesList.getElementAt(i);
					resourcesList.setElementAt(resourcesList.getElementAt(i-1),i);
					resourcesList.setElementAt(swapobj,i-1);
					// Undone by the loop's i++, so the same pair is checked again; after the swap
					// it is in order and the sweep continues.
					i--;
					}
				}
			}
		swap = false;
		while (swap == false){
			swap = true;
			for (int i = 1; i< len; i++){
				if (resource[i-1].getResourceTypeIndex() > resource[i].getResourceTypeIndex()){
					swap = false;
					Resource swapres = resource[i-1];
					resource[i-1] = resource[i];
					resource[i] = swapres;
					Object swapobj = resourcesList.getElementAt(i);
					resourcesList.setElementAt(resourcesList.getElementAt(i-1),i);
					resourcesList.setElementAt(swapobj,i-1);
					i--;
					}
				}
			}

		}

	/**
	 * Fills five amount/regen pairs (ten ints, zero by default) from a text file and always
	 * returns a Distribution named "Dist" plus the current distIndex field. Blank lines and lines
	 * starting with ';' are skipped. Each data line must begin with the resource type's name; the
	 * name and the one character after it are cut off, and the rest gives an amount and an
	 * optional regen, separated by a space or a tab. Each line advances index by two, so line n
	 * fills pair n even when it is rejected with a reported error.
	 */
	public Distribution loadDistFile(String directory, String filename, int _distIndex, int resourcetype){
		int index = 0;
		int[] tempDististribution = new int[10];
		for (int i = 0 ; i < 10 ; i++) tempDististribution[i] = 0;
		RandomAccessFile imput = null;
		try {
			String line;
			imput = new RandomAccessFile(directory+File.separator+filename,"r");

			line = imput.readLine();
			if (line == null){
				return (new Distribution( tempDististribution[0],tempDististribution[1],
							tempDististribution[2],tempDististribution[3],
							tempDististribution[4],tempDististribution[5],
							tempDististribution[6],tempDististribution[7],
							tempDististribution[8],tempDististribution[9],
							resourcetype, "Dist"+distIndex));
			}
			while ((line != null) &&((line.length() == 0)||(line.startsWith(";")))) {
				line = imput.readLine();
			}

			if (line == null){
				return (new Distribution( tempDististribution[0],tempDististribution[1],
							tempDististribution[2],tempDististribution[3],
							tempDististribution[4],tempDististribution[5],
							tempDististribution[6],tempDististribution[7],
							tempDististribution[8],tempDististribution[9],
							resourcetype, "Dist"+distIndex));
			}
			int separationindex = -1;
			while (line != null){
				if (line.startsWith(MapMakerConstants.getResourceTypeName(resourcetype))){
					// Example with type "Asteroid": "Asteroid0    5    2" is cut after "Asteroid0"
					// to "5    2", giving amount 5 and regen 2; a bare "Asteroid0", as
					// writeDistFiles writes for a zero pair, leaves an empty string and both
					// values stay 0.
					line = line.substring(MapMakerConstants.getResourceTypeName(resourcetype).length()+1).trim();
					separationindex = line.indexOf(' ');
					// Tab is only tried when no space occurs, so a line mixing the two splits at
					// the first space.
					if (separationindex == -1) separationindex = line.indexOf('\t');
					if (separationindex > 0){
						tempDististribution[index] = Integer.parseInt(line.substring(0,separationindex),10);
					} else if (line.length() > 0) {
						tempDististribution[index] = Integer.parseInt(line,10);
						line = "";
					}
					if (separationindex > 0) line = line.substring(separationindex).trim();
					if (line.length() > 0) tempDististribution[index+1] = Integer.parseInt(line,10);
				} else {
					MapMakerConstants.reportError("Error while reading distfile, "
						+"conflicting resourcetype");
				}
				index++;
				index++;

				line = imput.readLine();
				if (line == null){
					 return (new Distribution( tempDististribution[0],tempDististribution[1],
							tempDististribution[2],tempDististribution[3],
							tempDististribution[4],tempDististribution[5],
							tempDististribution[6],tempDististribution[7],
							tempDististribution[8],tempDististribution[9],
							resourcetype, "Dist"+distIndex));
				}
				while ((line != null) &&
					((line.length() == 0) || (line.startsWith(";")))) line = imput.readLine();
				}


			return (new Distribution( tempDististribution[0],tempDististribution[1],
							tempDististribution[2],tempDististribution[3],
							tempDististribution[4],tempDististribution[5],
							tempDististribution[6],tempDististribution[7],
							tempDististribution[8],tempDististribution[9],
							resourcetype, "Dist"+distIndex));

		}
		catch (FileNotFoundException e) {
			// A missing file yields a distribution of all zeros rather than an error.
			return (new Distribution( tempDististribution[0],tempDististribution[1],
							tempDististribution[2],tempDististribution[3],
							tempDististribution[4],tempDististribution[5],
							tempDististribution[6],tempDististribution[7],
							tempDististribution[8],tempDististribution[9],
							resourcetype, "Dist"+distIndex));
		}
		catch (IOException e) {
			// fall back to the values read so far
		}
		finally {
			// Runs on every path, including the early returns, so the file is closed whenever it
			// was opened.
			try {
				if (imput != null) imput.close();
			}
			catch (IOException e) {
			}
		}
			// Reached after an IOException; the pairs parsed before the failure are kept and the
			// rest remain zero.
			return (new Distribution( tempDististribution[0],tempDististribution[1],
							tempDististribution[2],tempDististribution[3],
							tempDististribution[4],tempDististribution[5],
							tempDististribution[6],tempDististribution[7],
							tempDististribution[8],tempDististribution[9],
							resourcetype, "Dist"+distIndex));
	}

	/**
	 * Parses one resource line: it drops the first 9 characters, then reads fields in order: type
	 * name up to a comma; x, y and z; layout name; distribution file name; amount; radius, length,
	 * rotY and rotZ. Each number is read up to its '.', and the cursor then moves three characters
	 * past the '.', so "12.0,34.0,..." gives x = 12 and leaves "34.0,...". Whatever remains is
	 * passed to setParameterString. Any exception is caught and reported; a failure after the
	 * distribution step leaves that distribution in distFiles but adds no resource.
	 */
	public void readResource(String line, String filedir){

		try {
			line = line.substring(9).trim();

			int myindex = line.indexOf(',');

			int _resourceTypeIndex = MapMakerConstants.getResourceTypeIndex(
				line.substring(0,myindex));

			line = line.substring(myindex +1 ).trim();
			myindex = line.indexOf('.');
			int _x = Integer.parseInt(line.substring(0,myindex),10);

			line = line.substring(myindex + 3);
			myindex = line.indexOf('.');
			int _y = Integer.parseInt(line.substring(0,myindex),10);

			line = line.substring(myindex + 3);
			myindex = line.indexOf('.');
			int _z = Integer.parseInt(line.substring(0,myindex),10);

			line = line.substring(myindex + 3);
			myindex = line.indexOf(',');
			int _resourceLayoutIndex = MapMakerConstants.getResourceLayoutIndex(
					line.substring(0,myindex));

			line = line.substring(myindex +1);
			myindex = line.indexOf(',');
			// The file is looked up in filedir, and the result is shared with an equal entry in
			// distFiles exactly as in doAddResource.
			Distribution _myDist = loadDistFile(filedir,line.substring(0,myindex),distIndex,_resourceTypeIndex);

			boolean found = false;

			for( int i = 0 ; i < distFiles.size() ; i++){
				if (((Distribution)distFiles.elementAt(i)).isSameAs(_myDist)){
					_myDist = ((Distribution)distFiles.elementAt(i));
					found = true;
				}
			}

			if (!found){
				distFiles.add(_myDist);
				distIndex++;
			}

			line = line.substring(myindex +1);
			myindex = line.indexOf(',');
			int _amount = Integer.parseInt(line.substring(0,myindex),10);
			line = line.substring(myindex +1);

			myindex = line.indexOf('.');
			int _radius = Integer.parseInt(line.substring(0,myindex),10);
			line = line.substring(myindex + 3);

			myindex = line.indexOf('.');
			int _length = Integer.parseInt(line.substring(0,myindex),10);
			line = line.substring(myindex + 3);

			myindex = line.indexOf('.');
			int _rotY = Integer.parseInt(line.substring(0,myindex),10);
			line = line.substring(myindex + 3);

			// For a "Nebula" type, rotZ ends at a comma and only the comma is skipped; for other
			// types it ends like the other numbers, at '.' plus two more characters.
			if (MapMakerConstants.getResourceTypeName(_resourceTypeIndex).equals("Nebula")) {
				myindex = line.indexOf(',');
				int _rotZ = Integer.parseInt(line.substring(0,myindex),10);
				line = line.substring(myindex + 1);

				resource[resourceIndex] = new SingleResource(_x,_y,_z,_amount,_resourceTypeIndex,
					_resourceLayoutIndex,_radius,_length,_rotY,_rotZ,_myDist,0);
			} else {
				myindex = line.indexOf('.');
				int _rotZ = Integer.parseInt(line.substring(0,myindex),10);
				line = line.substring(myindex + 3);

				resource[resourceIndex] = new SingleResource(_x,_y,_z,_amount,_resourceTypeIndex,
					_resourceLayoutIndex,_radius,_length,_rotY,_rotZ,_myDist,0);
			}
		resource[resourceIndex].setParameterString(line);
		resourcesList.addElement(resource[resourceIndex].toHWString()+"     ");
		resourceIndex++;
		}
		catch (Throwable t) {
			MapMakerConstants.reportError("error in resourceline");
		}
	}

	/**
	 * Concatenates the display strings of the filled slots in array order, stopping at the first
	 * null slot; returns "" when there are no resources.
	 */
	public String getResourceSphereHWString(){
		String temp = "";
		for (int i = 0 ; i < resource.length && resource[i]!= null; i++){
			temp = temp + resource[i].toHWString();
		}
		return temp;
	}

	/**
	 * Writes one file per distribution that some stored resource references by identity (==),
	 * named directory plus the distribution's name. No separator is inserted here, unlike
	 * loadDistFile, so the caller supplies the trailing one. Each of the five rows is written as
	 * the type name plus its digit, followed by both values when regen is nonzero, by the amount
	 * alone when only the amount is nonzero, or by nothing when both are 0. That matches the
	 * layout loadDistFile reads back.
	 */
	public void writeDistFiles(String directory){
		RandomAccessFile outout = null;
		try{
			boolean inuse;
			for (int i = 0 ; i< distFiles.size(); i++){
				inuse = false;
				for (int j = 0; j < resource.length && resource[j]!= null && inuse == false; j++){
					if (resource[j].getDistribution() == distFiles.elementAt(i)) inuse = true;
				}

				if (inuse){
				Distribution myDist = (Distribution)distFiles.elementAt(i);
				outout = new RandomAccessFile(directory+myDist.getName(),"rw");
				// A file opened in "rw" mode keeps its old bytes, so truncating first stops
				// leftovers from a longer previous file.
				outout.setLength(0L );
				outout.writeBytes("; Relative frequencies of asteroid types"  +"\n\n");
				// Example: amount 3 with regen 0 writes the name followed by "0    3", while
				// amount 3 with regen 2 appends "    2" as well.
				if (myDist.getDist0()[1] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"0    "+myDist.getDist0()[0]+"    "+myDist.getDist0()[1]+"\n");
				} else if (myDist.getDist0()[0] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"0    "+myDist.getDist0()[0]+"\n");
					} else{
						outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
							+"0"+"\n");
					}

				if (myDist.getDist1()[1] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"1    "+myDist.getDist1()[0]+"    "+myDist.getDist1()[1]+"\n");
				} else if (myDist.getDist1()[0] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"1    "+myDist.getDist1()[0]+"\n");
					} else{
						outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
							+"1"+"\n");
					}
				if (myDist.getDist2()[1] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"2    "+myDist.getDist2()[0]+"    "+myDist.getDist2()[1]+"\n");
				} else if (myDist.getDist2()[0] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"2    "+myDist.getDist2()[0]+"\n");
					} else{
						outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
							+"2"+"\n");
					}
				if (myDist.getDist3()[1] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"3    "+myDist.getDist3()[0]+"    "+myDist.getDist3()[1]+"\n");
				} else if (myDist.getDist3()[0] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"3    "+myDist.getDist3()[0]+"\n");
					} else{
						outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
							+"3"+"\n");
					}
				if (myDist.getDist4()[1] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"4    "+myDist.getDist4()[0]+"    "+myDist.getDist4()[1]+"\n");
				} else if (myDist.getDist4()[0] != 0){
					outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
						+"4    "+myDist.getDist4()[0]+"\n");
					} else{
						outout.writeBytes(MapMakerConstants.getResourceTypeName(myDist.getResourceType())
							+"4"+"\n");
					}

				// Each file is closed as soon as it is written; an IOException ends the whole
				// loop, so later distributions are not written, and finally closes the stream that
				// was open at that moment.
				outout.close();
				}
			}
		}
		catch (IOException e) {
			MapMakerConstants.reportError("error while writing distfile");
			}
		finally {
			try {
				if (outout != null) outout.close();
			}
			catch (IOException e) {
			}
		}
	}
}
