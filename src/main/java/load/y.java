/*
 * Label that displays the image loaded from the given URL.
 */
package load;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class y extends JLabel
{
	public y(URL imageLocation)
	{
		super(new ImageIcon(imageLocation));
	}
}
