/*
 * A Swing window holding one ResourcePanel, with a File menu whose Open and Save items each pick a
 * file through a chooser that starts in the working directory and pass it to openFile or saveFile.
 * The panel is the only store of resources: opening feeds it file lines, and saving takes its text
 * and its distribution files. Read and write failures are reported through
 * MapMakerConstants.reportError, not thrown.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MapMaker extends JFrame{
ResourcePanel resourcePanel;

	public MapMaker(){
		super("MapMaker");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		resourcePanel = new ResourcePanel(this);
		getContentPane().add(resourcePanel);

		JMenu fileMenu = new JMenu("File");
		JMenuItem openItem = new JMenuItem("Open");
		openItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				JFileChooser chooser = new JFileChooser(".");
				if (chooser.showOpenDialog(MapMaker.this) == JFileChooser.APPROVE_OPTION)
					openFile(chooser.getSelectedFile());
			}
		});
		JMenuItem saveItem = new JMenuItem("Save");
		saveItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				JFileChooser chooser = new JFileChooser(".");
				if (chooser.showSaveDialog(MapMaker.this) == JFileChooser.APPROVE_OPTION)
					saveFile(chooser.getSelectedFile());
			}
		});
		fileMenu.add(openItem);
		fileMenu.add(saveItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(fileMenu);
		setJMenuBar(menuBar);
		// Sizes the frame to the preferred sizes of the panel and the menu bar.
		pack();
	}

	// adds every Resources line of the file, with the dist files beside it
	public void openFile(File file){
		try {
			RandomAccessFile imput = new RandomAccessFile(file,"r");
			try {
				String line = imput.readLine();
				while (line != null){
					// Comment lines and any other line not starting with Resources are skipped;
					// the folder of the chosen file goes with each line so the panel can look for
					// dist files there.
					if (line.startsWith("Resources")) resourcePanel.readResource(line, file.getParent());
					line = imput.readLine();
				}
			}
			finally {
				// Runs even when readResource throws, so the file is not left open.
				imput.close();
			}
		}
		catch (IOException e) {
			MapMakerConstants.reportError("error while reading "+file);
		}
	}

	// writes the resource sphere, then the dist files in use beside it
	public void saveFile(File file){
		try {
			RandomAccessFile outout = new RandomAccessFile(file,"rw");
			try {
				// Mode "rw" keeps an existing file's bytes, so truncating first stops a shorter
				// new text from leaving the old file's tail behind it.
				outout.setLength(0L);
				outout.writeBytes(resourcePanel.getResourceSphereHWString());
			}
			finally {
				outout.close();
			}
			// Called only after the sphere file is closed, with the separator appended so the
			// panel can join dist file names directly to the folder path.
			resourcePanel.writeDistFiles(file.getParent()+File.separator);
		}
		catch (IOException e) {
			MapMakerConstants.reportError("error while writing "+file);
		}
	}

	public static void main(String[] args){
		new MapMaker().setVisible(true);
	}
}
