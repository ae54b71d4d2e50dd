/*
 * Holds integer identifiers for menus and menu items as compile-time constants, so code that
 * references them inlines the values and needs recompiling if they change.
 */
package app.resource.ids;

/**
 * Declared final, so no subclass can add or shadow these identifiers.
 */
public final class MenuIds {
	public static final int crop_image_menu = 2131689472;
	public static final int menu_capture = 2131689474;
	public static final int menu_confirm = 2131689475;
	public static final int menu_confirm_redo = 2131689476;
	public static final int menu_crop = 2131689477;
	public static final int menu_email = 2131689478;
	public static final int menu_manual_entry = 2131689479;
	public static final int menu_save_check = 2131689480;
}
