/*
 * Hands out the shared borders that Alloy components install, each built on first request and
 * cached in a static field until reset() empties every cache. Every getter except getButtonBorder
 * returns a NamedAlloyBorder or a subclass; these differ only in the UIManager key prefix for the
 * frame colour and in the insets they report. Since one instance goes to every caller, the borders
 * keep no per-component state and look up their colour each time they paint.
 */
package com.incors.plaf.alloy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicBorders;

public class AlloyBorders {


		
	/**
	 * Each cached field is null until its getter first runs and again after reset(); the getter
	 * then builds a fresh instance.
	 */
	private static Border progressBarBorder;


	/**
	 *  JProgressBar
	 */ 
	public static Border getProgressBarBorder() {
		// Insets of 3 with a frame 1 pixel wide leave a 2-pixel gap between the frame and the
		// bar's content.
		if (progressBarBorder == null)
			progressBarBorder =  new NamedAlloyBorder("ProgressBar", new Insets(3,3,3,3));
		return progressBarBorder;
	}

	/**
	 *  JSpinner Border
	 */
	private static Border spinnerBorder;
	public static Border getSpinnerBorder() {
		if (spinnerBorder == null)
			spinnerBorder = new NamedAlloyBorder("Spinner", new Insets(3, 3, 3, 3));
		return spinnerBorder;
	}
		
	/** 
	 JMenuItem border
	*/
	private static Border menuItemBorder;
	public static Border getMenuItemBorder(){
		if (menuItemBorder == null)
			menuItemBorder =  new MenuItemBorder();
		return menuItemBorder;
	}	

	private static Border popupMenuBorder;
	public static Border getPopupMenuBorder(){
		if (popupMenuBorder == null)
			popupMenuBorder = new PopupMenuBorder();
		return popupMenuBorder;
	}

	/**
	 *  JComboBox Popup Menu
	 */
	private static Border comboBoxPopupBorder;
	public static Border getComboBoxPopupBorder() {
		// The prefix "ComboBox.popup" makes the colour key "ComboBox.popup.borderColor", separate
		// from the "ComboBox.borderColor" that the combo box itself uses.
		if (comboBoxPopupBorder == null)
			comboBoxPopupBorder = new ComboBoxPopupBorder("ComboBox.popup");
		return comboBoxPopupBorder;	 	
	}	
	
	
	/** 
	JMenuBar border
	*/
	private static Border menuBarBorder;
	public static Border getMenuBarBorder(){				
		if (menuBarBorder == null)
			menuBarBorder =  new MenuBarBorder();
		return menuBarBorder;
	}
	
	
	/** 
	JToolBar border
	*/
	private static Border toolBarBorder;
	public static Border getToolBarBorder() {

		if (toolBarBorder == null)
			toolBarBorder =  new ToolBarBorder();
		return toolBarBorder;
	}


			
	/**
	 * JTextFieldBorder
	 */
	private static Border textFieldBorder;
	public static Border getTextFieldBorder() {
		// Text fields and formatted text fields get separate instances under separate keys, so
		// each can take its own colour while both report 2-pixel insets.
		if (textFieldBorder == null)
			textFieldBorder = new TextFieldBorder("TextField");
		return textFieldBorder;
	}

	private static Border formattedTextFieldBorder;
	public static Border getFormattedTextFieldBorder() {
		if (formattedTextFieldBorder == null)
			formattedTextFieldBorder = new TextFieldBorder("FormattedTextField");
		return formattedTextFieldBorder;
	}

	/**
	 * JScrollPaneBorder
	 */
	private static Border scrollPaneBorder;

	public static Border getScrollPaneBorder() {
		// The one-argument constructor gives 1-pixel insets, so the content starts right inside
		// the frame line.
		if (scrollPaneBorder == null)
			scrollPaneBorder = new NamedAlloyBorder("ScrollPane");
		return scrollPaneBorder;
	}
	
	/**
	 * JComboBox
	 */
	private static Border comboBoxBorder;
	public static Border getComboBoxBorder() {
		if (comboBoxBorder == null)
			comboBoxBorder =  new ComboBoxBorder();
		return comboBoxBorder;		 	
	}	
	

	private static Border buttonBorder;
	/**
	 * JButton
	 */
	public static Border getButtonBorder() {
		// A compound border's insets are the outer plus the inner ones, so a button whose margin
		// is 2,14,2,14 gets 4,16,4,16: two pixels for the frame, the rest from MarginBorder.
		if (buttonBorder == null) 
			buttonBorder = new BorderUIResource.CompoundBorderUIResource(new ButtonFrameBorder(),new BasicBorders.MarginBorder());
		return buttonBorder;
	}

	private static Border toggleButtonBorder;
	/**
	 * JToggleButton
	 */
	public static Border getToggleButtonBorder() {
		// Adds no MarginBorder, so the reported insets stay at 2 pixels whatever margin the toggle
		// button has.
		if (toggleButtonBorder == null)
			toggleButtonBorder = new ToggleButtonBorder();
		return toggleButtonBorder;
	}


	/**
	 * InternalFrame
	 */		
	
	private static Border internalFrameBorder;
	public static Border getInternalFrameBorder() {
		if(internalFrameBorder == null)
			internalFrameBorder = new InternalFrameBorder("InternalFrame");
		return internalFrameBorder;
	}
	
	private static Border paletteBorder;
	public static Border getPaletteBorder() {
		// Shares the "InternalFrame" key with the internal frame border, so both take the same
		// colour, but reports 1-pixel insets instead of 4.
		if (paletteBorder == null)
			paletteBorder = new PaletteBorder("InternalFrame");
		return paletteBorder;
	}
	
	private static Border errorDialogBorder;
	public static Border getErrorDialogBorder() {
		// The four dialog borders differ only in key prefix, such as
		// "InternalFrame.ErrorDialog.borderColor", and each falls back to "controlShadow" when its
		// key holds no colour.
		if (errorDialogBorder == null)
			errorDialogBorder = new InternalFrameBorder("InternalFrame.ErrorDialog");
		return errorDialogBorder;
	}
	
	private static Border questionDialogBorder;
	public static Border getQuestionDialogBorder() {
		if (questionDialogBorder == null)
			questionDialogBorder = new InternalFrameBorder("InternalFrame.QuestionDialog");
		return questionDialogBorder;
	}
	
	private static Border informationDialogBorder;
	public static Border getInformationDialogBorder() {
		if (informationDialogBorder == null)
			informationDialogBorder = new InternalFrameBorder("InternalFrame.InformationDialog");
		return informationDialogBorder;
	}

	private static Border warningDialogBorder;
	public static Border getWarningDialogBorder() {
		if (warningDialogBorder == null)
			warningDialogBorder = new InternalFrameBorder("InternalFrame.WarningDialog");
		return warningDialogBorder;
	}		
			
	private static Border frameBorder;
	public static Border getFrameBorder() {
		// The root pane border reuses InternalFrameBorder, giving 4-pixel insets coloured from
		// "RootPane.borderColor".
		if(frameBorder == null)
			frameBorder = new InternalFrameBorder("RootPane");
		return frameBorder;
	}			
	
	private static Border tableHeaderBorder;
	public static Border getTableHeaderBorder() {
		if (tableHeaderBorder == null)
			tableHeaderBorder = new TableHeaderBorder();	
		return tableHeaderBorder;
	}
	
	/** TitledBorder */
	private static Border titledBorderBorder;
	public static Border getTitledBorderBorder(){
		if(titledBorderBorder == null)
			titledBorderBorder = new TitledBorderBorder();
		return titledBorderBorder;
	}
		


	/**
	 * Every getter builds a new border on its next call. Borders already installed on components
	 * keep their old instances.
	 */
	public static void reset() { 
		// Every cache field is cleared here; a cache added for a new getter must be cleared here
		// as well, or it would survive a reset with its old instance.
		buttonBorder = null;
		comboBoxBorder = null;
		comboBoxPopupBorder = null;
		formattedTextFieldBorder = null;
		frameBorder = null;
		internalFrameBorder = null;
		paletteBorder = null;
		informationDialogBorder = null;
		questionDialogBorder = null;
		warningDialogBorder = null;
		errorDialogBorder = null;	
		menuBarBorder = null;
		menuItemBorder = null;
		popupMenuBorder = null;
		progressBarBorder = null;
		scrollPaneBorder = null;
		spinnerBorder = null;
		tableHeaderBorder = null;	
		textFieldBorder = null;
		toggleButtonBorder = null;
		toolBarBorder = null;
		titledBorderBorder = null;
	}		

	/**
	 * A one-pixel frame at the border's outer edge, in the colour UIManager holds under
	 * name + ".borderColor", or under "controlShadow" where that key has no colour.
	 */
	public static class NamedAlloyBorder extends AbstractBorder implements UIResource {
		/**
		 * Key prefix read at every paint rather than at construction, so a colour changed in
		 * UIManager shows on the next repaint without rebuilding the border.
		 */
		private final String name;
		/**
		 * Held as given and only read; getBorderInsets copies its four values into the caller's
		 * object rather than returning this one.
		 */
		private final Insets insets;

		public NamedAlloyBorder(String name) {
			this(name, new Insets(1, 1, 1, 1));
		}

		public NamedAlloyBorder(String name, Insets insets) {
			this.name = name;
			this.insets = insets;
		}

		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			Color color = UIManager.getColor(name + ".borderColor");
			g.setColor(color != null ? color : UIManager.getColor("controlShadow"));
			// drawRect covers width+1 by height+1 pixels, so subtracting 1 keeps the frame inside
			// the bounds: a 100x20 border draws from (x, y) to (x+99, y+19).
			g.drawRect(x, y, width - 1, height - 1);
		}

		/**
		 * AbstractBorder's one-argument getBorderInsets calls this with a fresh Insets, so both
		 * forms report the same values.
		 */
		public Insets getBorderInsets(Component c, Insets newInsets) {
			newInsets.set(insets.top, insets.left, insets.bottom, insets.right);
			return newInsets;
		}
	}

	public static class TextFieldBorder extends NamedAlloyBorder {
		public TextFieldBorder(String name) {
			super(name, new Insets(2, 2, 2, 2));
		}
	}

	/**
	 * Behaves exactly like its parent with 1-pixel insets; it only gives the combo box popup a
	 * type of its own.
	 */
	public static class ComboBoxPopupBorder extends NamedAlloyBorder {
		public ComboBoxPopupBorder(String name) {
			super(name);
		}
	}

	public static class InternalFrameBorder extends NamedAlloyBorder {
		public InternalFrameBorder(String name) {
			super(name, new Insets(4, 4, 4, 4));
		}
	}

	public static class PaletteBorder extends NamedAlloyBorder {
		public PaletteBorder(String name) {
			super(name);
		}
	}

	public static class MenuItemBorder extends NamedAlloyBorder {
		public MenuItemBorder() {
			super("MenuItem", new Insets(2, 2, 2, 2));
		}
	}

	public static class PopupMenuBorder extends NamedAlloyBorder {
		public PopupMenuBorder() {
			super("PopupMenu");
		}
	}

	public static class MenuBarBorder extends NamedAlloyBorder {
		public MenuBarBorder() {
			super("MenuBar");
		}
	}

	public static class ToolBarBorder extends NamedAlloyBorder {
		public ToolBarBorder() {
			super("ToolBar", new Insets(2, 2, 2, 2));
		}
	}

	public static class ComboBoxBorder extends NamedAlloyBorder {
		public ComboBoxBorder() {
			super("ComboBox", new Insets(2, 2, 2, 2));
		}
	}

	public static class ButtonFrameBorder extends NamedAlloyBorder {
		public ButtonFrameBorder() {
			super("Button", new Insets(2, 2, 2, 2));
		}
	}

	public static class ToggleButtonBorder extends NamedAlloyBorder {
		public ToggleButtonBorder() {
			super("ToggleButton", new Insets(2, 2, 2, 2));
		}
	}

	public static class TableHeaderBorder extends NamedAlloyBorder {
		public TableHeaderBorder() {
			super("TableHeader");
		}
	}

	/**
	 * Reads "TitledBorder.borderColor" with 1-pixel insets; only the frame is drawn, no title
	 * text.
	 */
	public static class TitledBorderBorder extends NamedAlloyBorder {
		public TitledBorderBorder() {
			super("TitledBorder");
		}
	}
}
