/*
 * Builds a custom colour theme and wraps it twice: once in a LazyCustomTheme, and once in a
 * BedouinTheme that replaces only the base gradient. On the Swing event thread it opens a frame
 * with two parts. The upper part paints five gradient swatches and a bevel pattern from those
 * themes. Below it are a button and a text field with Alloy borders.
 */
package example;

import com.incors.plaf.alloy.AlloyBorders;
import com.incors.plaf.alloy.AlloyDefaults;
import com.incors.plaf.alloy.ColorTheme;
import com.incors.plaf.alloy.gradient.BevelPainter;
import com.incors.plaf.alloy.themes.bedouin.BedouinTheme;
import com.incors.plaf.alloy.themes.custom.CustomColorTheme;
import com.incors.plaf.alloy.themes.custom.LazyCustomTheme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Shows theme gradients, a bevel pattern and two bordered components. */
public class Example {
  public static void main(String[] args) {
    CustomColorTheme colors = new CustomColorTheme(new Color(200, 200, 190), new Color(90, 130, 190),
        new Color(160, 170, 180), new Color(150, 160, 170), Color.red, Color.green, Color.blue, Color.darkGray);
    // Declared final so that the anonymous Runnable and the painting component inside it can read
    // it.
    final ColorTheme custom = new LazyCustomTheme(colors, true);
    // Only getBaseGradient differs from the wrapped colours; every other getter forwards to them.
    final ColorTheme bedouin = new BedouinTheme(colors);
    // Creates and shows the components on the event dispatch thread rather than on the main
    // thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        JComponent swatches = new JComponent() {
          protected void paintComponent(Graphics g) {
            // The gradients are fetched on every repaint. BedouinTheme builds its base gradient
            // once and then returns the same object.
            Color[] fills = {custom.getBaseGradient(), custom.getThumbGradient(), custom.getHoverGradient(),
                custom.getSelectedGradient(), bedouin.getBaseGradient()};
            // Each swatch is 60 wide at a step of 70, so they start at x 10, 80, 150, 220 and 290,
            // and the last ends at 350. fillRect lets a colour that is a RectPainter paint its own
            // gradient.
            for (int i = 0; i < fills.length; i++)
              AlloyDefaults.fillRect(g, fills[i], 10 + i * 70, 10, 60, 24);
            // The arguments are edge, inner and corner colour, then the rectangle. The rectangle
            // spans x 10 to 350 and y 50 to 110, and false asks for the non-inverted pattern.
            BevelPainter.paintPattern(g, new Color(120, 120, 110), colors.getBaseColor(), Color.white, 10, 50, 340, 60, false);
          }
        };
        // Matches the painted area plus a margin (350 to 370, 110 to 120), so pack leaves room for
        // the swatches and the bevel.
        swatches.setPreferredSize(new Dimension(370, 120));
        JButton button = new JButton("Button");
        button.setBorder(AlloyBorders.getButtonBorder());
        JTextField field = new JTextField("Text field", 12);
        field.setBorder(AlloyBorders.getTextFieldBorder());
        JPanel components = new JPanel(new FlowLayout());
        components.add(button);
        components.add(field);
        JFrame frame = new JFrame("Example");
        frame.getContentPane().add(swatches, BorderLayout.CENTER);
        frame.getContentPane().add(components, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Sizes the frame from the preferred sizes before it is shown.
        frame.pack();
        frame.setVisible(true);
      }
    });
  }
}
