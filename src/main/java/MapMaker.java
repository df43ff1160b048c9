import javax.swing.JFrame;

public class MapMaker extends JFrame{
ResourcePanel resourcePanel;

	public MapMaker(){
		super("MapMaker");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		resourcePanel = new ResourcePanel(this);
		getContentPane().add(resourcePanel);
		pack();
	}

	public static void main(String[] args){
		new MapMaker().setVisible(true);
	}
}
