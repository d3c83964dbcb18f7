/*
 * Panel showing a title above a subtitle, each centred in one of two stacked grid rows.
 */
package load;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class k extends JPanel
{
	public k(String title, String subtitle)
	{
		super(new GridLayout(2, 1));
		add(new JLabel(title, JLabel.CENTER));
		add(new JLabel(subtitle, JLabel.CENTER));
	}
}
