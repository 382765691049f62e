/*
 * Groups fixed int constants into nested holder classes by kind: colors, drawables, strings and
 * styleable attributes. The same name can appear in two holders with different values, as
 * common_google_signin_btn_text_dark does in ColorResources and DrawableResources, because the
 * holder class qualifies it. The styleable holder pairs int arrays with index constants that point
 * into them. The primitive constants are compile-time constants, so they are inlined into code
 * that reads them.
 */
package unnamed;

public final class ResourceIds {

  /**
   * Color ids for sign-in button text states, written in decimal; DrawableResources uses
   * hexadecimal, which stores the same kind of int.
   */
  public static final class ColorResources {
	    /**
	     * Values are not in declaration order, so code should refer to these by name and never
	     * step through them by arithmetic.
	     */
	    public static final int common_google_signin_btn_text_dark = 2131427430;
	    public static final int common_google_signin_btn_text_dark_default = 2131427355;
	    public static final int common_google_signin_btn_text_dark_disabled = 2131427356;
	    public static final int common_google_signin_btn_text_dark_focused = 2131427357;
	    public static final int common_google_signin_btn_text_dark_pressed = 2131427358;
	    public static final int common_google_signin_btn_text_light = 2131427431;
	    public static final int common_google_signin_btn_text_light_default = 2131427359;
	    public static final int common_google_signin_btn_text_light_disabled = 2131427360;
	    public static final int common_google_signin_btn_text_light_focused = 2131427361;
	    public static final int common_google_signin_btn_text_light_pressed = 2131427362;
	    public static final int common_google_signin_btn_tint = 2131427432;
	  }


  /**
   * Drawable ids for sign-in button icons and backgrounds, plus two images named googleg.
   */
  public static final class DrawableResources {
    public static final int common_full_open_on_phone = 0x7f020061;
    public static final int common_google_signin_btn_icon_dark = 0x7f020062;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f020063;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f020064;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020065;
    public static final int common_google_signin_btn_icon_disabled = 0x7f020066;
    public static final int common_google_signin_btn_icon_light = 0x7f020067;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f020068;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f020069;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02006a;
    public static final int common_google_signin_btn_text_dark = 0x7f02006b;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f02006c;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f02006d;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02006e;
    public static final int common_google_signin_btn_text_disabled = 0x7f02006f;
    public static final int common_google_signin_btn_text_light = 0x7f020070;
    public static final int common_google_signin_btn_text_light_focused = 0x7f020071;
    public static final int common_google_signin_btn_text_light_normal = 0x7f020072;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f020073;
    /**
     * These two follow the sign-in entries after a gap in values, so the holder is not one
     * contiguous run.
     */
    public static final int googleg_disabled_color_18 = 0x7f02007b;
    public static final int googleg_standard_color_18 = 0x7f02007c;
  }
  /**
   * String ids for Play Services prompts, sign-in labels, calendar and picture dialogs, and debug
   * menu entries.
   */
  public static final class StringResources {
    public static final int accept = 2131165203;
    public static final int common_google_play_services_enable_button = 2131165204;
    public static final int common_google_play_services_enable_text = 2131165205;
    public static final int common_google_play_services_enable_title = 2131165206;
    public static final int common_google_play_services_install_button = 2131165207;
    public static final int common_google_play_services_install_text = 2131165208;
    public static final int common_google_play_services_install_title = 2131165209;
    public static final int common_google_play_services_notification_ticker = 2131165210;
    public static final int common_google_play_services_unknown_issue = 2131165211;
    public static final int common_google_play_services_unsupported_text = 2131165212;
    public static final int common_google_play_services_update_button = 2131165213;
    public static final int common_google_play_services_update_text = 2131165214;
    public static final int common_google_play_services_update_title = 2131165215;
    public static final int common_google_play_services_updating_text = 2131165216;
    public static final int common_google_play_services_wear_update_text = 2131165217;
    public static final int common_open_on_phone = 2131165218;
    public static final int common_signin_button_text = 2131165219;
    public static final int common_signin_button_text_long = 2131165220;
    public static final int create_calendar_message = 2131165221;
    public static final int create_calendar_title = 2131165222;
    public static final int debug_menu_ad_information = 2131165223;
    public static final int debug_menu_creative_preview = 2131165224;
    public static final int debug_menu_title = 2131165225;
    public static final int debug_menu_troubleshooting = 2131165226;
    public static final int decline = 2131165227;
    public static final int store_picture_message = 2131165230;
    public static final int store_picture_title = 2131165231;
  }
  /**
   * Each int[] lists the attribute ids for one styled element, and the index constants after it
   * give positions in that array; AdsAttrs_adUnitId (2) selects the third entry of AdsAttrs.
   */
  public static final class StyleableResources {
    public static final int[] AdsAttrs = { 2130772045, 2130772046, 2130772047 };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * These indices run opposite to declaration order: imageAspectRatioAdjust is 0 and circleCrop
     * is 2, so circleCrop selects the last entry.
     */
    public static final int[] LoadingImageView = { 2130772198, 2130772199, 2130772200 };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * Each array here has three entries, so only the indices 0, 1 and 2 are valid.
     */
    public static final int[] SignInButton = { 2130772228, 2130772229, 2130772230 };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  }
}
