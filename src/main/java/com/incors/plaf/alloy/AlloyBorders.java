package com.incors.plaf.alloy;

import java.awt.Insets;

import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.basic.BasicBorders;

/**
 * Each getter creates its border on first call and returns that same instance until reset() clears
 * the field. The name strings passed to the border classes select which defaults each border uses.
 */
public class AlloyBorders {


		
	private static Border progressBarBorder;


	/**
	 *  JProgressBar
	 */ 
	public static Border getProgressBarBorder() {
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
		if (buttonBorder == null) 
			buttonBorder = new BorderUIResource.CompoundBorderUIResource(new ButtonFrameBorder(),new BasicBorders.MarginBorder());
		return buttonBorder;
	}

	private static Border toggleButtonBorder;
	/**
	 * JToggleButton
	 */
	public static Border getToggleButtonBorder() {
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
		// Shares the "InternalFrame" name with the internal frame border but uses a different
		// border class.
		if (paletteBorder == null)
			paletteBorder = new PaletteBorder("InternalFrame");
		return paletteBorder;
	}
	
	private static Border errorDialogBorder;
	public static Border getErrorDialogBorder() {
		// The four option-dialog borders differ only in the name suffix after "InternalFrame.".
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
		// Top-level frames reuse InternalFrameBorder under the "RootPane" name.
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
	 * Only the fields nulled here are rebuilt on the next getter call. Borders already installed
	 * on components keep their old instances.
	 */
	public static void reset() { 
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
	}		
}
