/*
 * Integer identifiers for drawable resources, one static final int per name. The class has no
 * methods and no shared mutable state, so nothing must be called first and each field is read
 * directly. Each field is a constant variable, so its value is copied into any class that reads it
 * when that class is compiled, and changing a number here leaves old copies in code that is not
 * recompiled. Values rise in the same order as the names, but in separate runs with gaps, so they
 * serve only as distinct keys.
 */
package com.payu.commonui;

/**
 * Final and holding only static fields, it acts purely as a namespace for the constants below and
 * cannot be extended to add or hide entries.
 */
public final class R$drawable {
    /**
     * The abc_ run is contiguous: 79 names from 2131231722 through 2131231800, each one above the
     * previous. For example, abc_btn_check_material, three entries down, is 2131231722 + 3 =
     * 2131231725.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231722;
    public static final int abc_action_bar_item_background_material = 2131231723;
    public static final int abc_btn_borderless_material = 2131231724;
    public static final int abc_btn_check_material = 2131231725;
    public static final int abc_btn_check_material_anim = 2131231726;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231727;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231728;
    public static final int abc_btn_colored_material = 2131231729;
    public static final int abc_btn_default_mtrl_shape = 2131231730;
    public static final int abc_btn_radio_material = 2131231731;
    public static final int abc_btn_radio_material_anim = 2131231732;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231733;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231734;
    /**
     * Only these two switch frames appear, so their values 2131231735 and 2131231736 are adjacent
     * even though the suffixes 00001 and 00012 are not.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231735;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231736;
    public static final int abc_cab_background_internal_bg = 2131231737;
    public static final int abc_cab_background_top_material = 2131231738;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231739;
    public static final int abc_control_background_material = 2131231740;
    public static final int abc_dialog_material_background = 2131231741;
    public static final int abc_edit_text_material = 2131231742;
    public static final int abc_ic_ab_back_material = 2131231743;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231744;
    public static final int abc_ic_clear_material = 2131231745;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231746;
    public static final int abc_ic_go_search_api_material = 2131231747;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231748;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231749;
    public static final int abc_ic_menu_overflow_material = 2131231750;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231751;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231752;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231753;
    public static final int abc_ic_search_api_material = 2131231754;
    public static final int abc_ic_voice_search_api_material = 2131231755;
    public static final int abc_item_background_holo_dark = 2131231756;
    public static final int abc_item_background_holo_light = 2131231757;
    public static final int abc_list_divider_material = 2131231758;
    public static final int abc_list_divider_mtrl_alpha = 2131231759;
    public static final int abc_list_focused_holo = 2131231760;
    public static final int abc_list_longpressed_holo = 2131231761;
    public static final int abc_list_pressed_holo_dark = 2131231762;
    public static final int abc_list_pressed_holo_light = 2131231763;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231764;
    public static final int abc_list_selector_background_transition_holo_light = 2131231765;
    public static final int abc_list_selector_disabled_holo_dark = 2131231766;
    public static final int abc_list_selector_disabled_holo_light = 2131231767;
    public static final int abc_list_selector_holo_dark = 2131231768;
    public static final int abc_list_selector_holo_light = 2131231769;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231770;
    public static final int abc_popup_background_mtrl_mult = 2131231771;
    public static final int abc_ratingbar_indicator_material = 2131231772;
    public static final int abc_ratingbar_material = 2131231773;
    public static final int abc_ratingbar_small_material = 2131231774;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231775;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231776;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231777;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231778;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231779;
    public static final int abc_seekbar_thumb_material = 2131231780;
    public static final int abc_seekbar_tick_mark_material = 2131231781;
    public static final int abc_seekbar_track_material = 2131231782;
    public static final int abc_spinner_mtrl_am_alpha = 2131231783;
    public static final int abc_spinner_textfield_background_material = 2131231784;
    public static final int abc_star_black_48dp = 2131231785;
    public static final int abc_star_half_black_48dp = 2131231786;
    public static final int abc_switch_thumb_material = 2131231787;
    public static final int abc_switch_track_mtrl_alpha = 2131231788;
    public static final int abc_tab_indicator_material = 2131231789;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231790;
    public static final int abc_text_cursor_material = 2131231791;
    public static final int abc_text_select_handle_left_mtrl = 2131231792;
    public static final int abc_text_select_handle_middle_mtrl = 2131231793;
    public static final int abc_text_select_handle_right_mtrl = 2131231794;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231795;
    public static final int abc_textfield_default_mtrl_alpha = 2131231796;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231797;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231798;
    public static final int abc_textfield_search_material = 2131231799;
    public static final int abc_vector_test = 2131231800;
    /**
     * The sequence breaks here: 2131231827 follows 2131231800, a jump of 27, so a neighbour's
     * value cannot be found by adding one across runs.
     */
    public static final int avd_hide_password = 2131231827;
    public static final int avd_show_password = 2131231828;
    /**
     * Another jump of 27, from 2131231828 to 2131231855, so the start of each run has to be read
     * from its own field.
     */
    public static final int bg_bottom_sheet_handle = 2131231855;
    /**
     * The eight btn_ names from 2131231927 to 2131231934 form one unbroken run, after a jump of 72
     * from the previous field.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231927;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231928;
    public static final int btn_checkbox_unchecked_mtrl = 2131231929;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231930;
    public static final int btn_radio_off_mtrl = 2131231931;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231932;
    public static final int btn_radio_on_mtrl = 2131231933;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231934;
    /**
     * custom_radio_button sits 122 above the last btn_ value yet 16 below design_fab_background,
     * which keeps the alphabetical order while breaking contiguity on both sides.
     */
    public static final int custom_radio_button = 2131232056;
    public static final int design_fab_background = 2131232072;
    public static final int design_ic_visibility = 2131232073;
    public static final int design_ic_visibility_off = 2131232074;
    public static final int design_password_eye = 2131232075;
    public static final int design_snackbar_background = 2131232076;
    /**
     * From here the gaps widen: 2131232750 is 674 above design_snackbar_background, and the next
     * field adds 200 more.
     */
    public static final int ic_clock_black_24dp = 2131232750;
    public static final int ic_keyboard_black_24dp = 2131232950;
    /**
     * The ic_m3_ run (2131232980 to 2131232982) and the ic_mtrl_ run (2131233041 to 2131233044)
     * are two short runs separated by 59.
     */
    public static final int ic_m3_chip_check = 2131232980;
    public static final int ic_m3_chip_checked_circle = 2131232981;
    public static final int ic_m3_chip_close = 2131232982;
    public static final int ic_mtrl_checked_circle = 2131233041;
    public static final int ic_mtrl_chip_checked_black = 2131233042;
    public static final int ic_mtrl_chip_checked_circle = 2131233043;
    public static final int ic_mtrl_chip_close_circle = 2131233044;
    /**
     * The m3_ run of seven consecutive values ends at 2131233474, and the material_ run begins 32
     * later at 2131233506.
     */
    public static final int m3_popupmenu_background_overlay = 2131233468;
    public static final int m3_radiobutton_ripple = 2131233469;
    public static final int m3_selection_control_ripple = 2131233470;
    public static final int m3_tabs_background = 2131233471;
    public static final int m3_tabs_line_indicator = 2131233472;
    public static final int m3_tabs_rounded_line_indicator = 2131233473;
    public static final int m3_tabs_transparent_background = 2131233474;
    public static final int material_cursor_drawable = 2131233506;
    public static final int material_ic_calendar_black_24dp = 2131233507;
    public static final int material_ic_clear_black_24dp = 2131233508;
    public static final int material_ic_edit_black_24dp = 2131233509;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233510;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233511;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233512;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233513;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233514;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233515;
    public static final int mtrl_dialog_background = 2131233570;
    public static final int mtrl_dropdown_arrow = 2131233571;
    public static final int mtrl_ic_arrow_drop_down = 2131233572;
    public static final int mtrl_ic_arrow_drop_up = 2131233573;
    public static final int mtrl_ic_cancel = 2131233574;
    /**
     * The spacing inside the mtrl_ names is uneven: 2131233570 to 2131233574 are consecutive, then
     * come 2131233578, 2131233580, 2131233581, 2131233582 and 2131233595, so no fixed offset from
     * mtrl_dialog_background reaches the later ones.
     */
    public static final int mtrl_ic_error = 2131233578;
    public static final int mtrl_navigation_bar_item_background = 2131233580;
    public static final int mtrl_popupmenu_background = 2131233581;
    public static final int mtrl_popupmenu_background_overlay = 2131233582;
    public static final int mtrl_tabs_default_indicator = 2131233595;
    public static final int navigation_empty_icon = 2131233604;
    /**
     * notification_action_background is 2 below notification_bg, and the six names from
     * notification_bg to notification_bg_normal_pressed run consecutively from 2131233623 to
     * 2131233628. notification_icon_background is then 2 higher, and the last four fields run from
     * 2131233632 to 2131233635.
     */
    public static final int notification_action_background = 2131233621;
    public static final int notification_bg = 2131233623;
    public static final int notification_bg_low = 2131233624;
    public static final int notification_bg_low_normal = 2131233625;
    public static final int notification_bg_low_pressed = 2131233626;
    public static final int notification_bg_normal = 2131233627;
    public static final int notification_bg_normal_pressed = 2131233628;
    public static final int notification_icon_background = 2131233630;
    public static final int notification_template_icon_bg = 2131233632;
    public static final int notification_template_icon_low_bg = 2131233633;
    public static final int notification_tile_bg = 2131233634;
    public static final int notify_panel_notification_icon_bg = 2131233635;
    /**
     * The payu_ values are sparse, with steps from 1 to 97 between neighbours: 2131233685 and
     * 2131233689, then the adjacent pair 2131233702 and 2131233703.
     */
    public static final int payu_bottom_sheet_rounded_corner = 2131233685;
    public static final int payu_cancel = 2131233689;
    public static final int payu_circle_selected = 2131233702;
    public static final int payu_circle_unselected = 2131233703;
    public static final int payu_otp_ic_lock = 2131233800;
    public static final int payu_otp_pay_u_logo = 2131233802;
    public static final int payu_rounded_corner = 2131233829;
    public static final int payu_rounded_corner_btn = 2131233831;
    public static final int payu_rounded_corner_light_blue_background = 2131233849;
    public static final int payu_rounded_corner_white_background = 2131233853;
    public static final int payu_selector_proceed_to_pay = 2131233868;
    /**
     * radio_button_checked and radio_button_unchecked differ by exactly one, 2131233942 and
     * 2131233943, and follow the payu_ run after a jump of 74.
     */
    public static final int radio_button_checked = 2131233942;
    public static final int radio_button_unchecked = 2131233943;
    /**
     * The last two fields, 2131234085 and 2131234086, hold the highest values in the class. Each
     * value here is distinct, so any two of them can serve as separate case labels in one switch.
     */
    public static final int tooltip_frame_dark = 2131234085;
    public static final int tooltip_frame_light = 2131234086;

    /**
     * Private and empty, so no instance is ever created and the fields are reached through the
     * class name.
     */
    private R$drawable() {}
}
