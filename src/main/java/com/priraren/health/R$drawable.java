/*
 * Maps each drawable name to a fixed int identifier, one public static final field per name, so
 * other code can refer to an image or shape by a number instead of a string. Every value follows
 * one pattern: the top two bytes are 0x7f07, and the low 16 bits rise by exactly one from each
 * field to the next in the alphabetical order of the names. No state is held and no method does
 * any work. The class serves only as a namespace that groups these constants under one type.
 */
package com.priraren.health;

/**
 * Declared final so nothing can extend it. Every field is static, so callers read the constants
 * through the class itself and never need an instance.
 */
public final class R$drawable {
    /**
     * Worked split of the first value: 0x7f070006 gives a high byte of 0x7f, a next byte of 0x07
     * and low 16 bits of 0x0006. Each later field keeps 0x7f07 and adds one to the low part.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * The suffix digits play no part in the number. _000 sorts before _015, so these two names
     * simply take the next two values in order, 0x7f07000a and 0x7f07000b.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_colored_material = 0x7f07000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
    public static final int abc_btn_radio_material = 0x7f07000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    /**
     * The same happens with five-digit suffixes: 00001 sorts before 00012 character by character,
     * giving 0x7f070011 and then 0x7f070012.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public static final int abc_cab_background_internal_bg = 0x7f070013;
    public static final int abc_cab_background_top_material = 0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public static final int abc_control_background_material = 0x7f070016;
    public static final int abc_dialog_material_background = 0x7f070017;
    public static final int abc_edit_text_material = 0x7f070018;
    public static final int abc_ic_ab_back_material = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public static final int abc_ic_clear_material = 0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_go_search_api_material = 0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_search_api_material = 0x7f070024;
    public static final int abc_ic_star_black_16dp = 0x7f070025;
    public static final int abc_ic_star_black_36dp = 0x7f070026;
    public static final int abc_ic_star_black_48dp = 0x7f070027;
    public static final int abc_ic_star_half_black_16dp = 0x7f070028;
    public static final int abc_ic_star_half_black_36dp = 0x7f070029;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;
    /**
     * Wherever a name comes in both _dark and _light forms, the _dark one sorts first. It
     * therefore always holds the value one less than its _light partner, as with 0x7f07002c and
     * 0x7f07002d here.
     */
    public static final int abc_item_background_holo_dark = 0x7f07002c;
    public static final int abc_item_background_holo_light = 0x7f07002d;
    public static final int abc_list_divider_material = 0x7f07002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
    public static final int abc_list_focused_holo = 0x7f070030;
    public static final int abc_list_longpressed_holo = 0x7f070031;
    public static final int abc_list_pressed_holo_dark = 0x7f070032;
    public static final int abc_list_pressed_holo_light = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
    public static final int abc_list_selector_holo_dark = 0x7f070038;
    public static final int abc_list_selector_holo_light = 0x7f070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
    public static final int abc_ratingbar_indicator_material = 0x7f07003c;
    public static final int abc_ratingbar_material = 0x7f07003d;
    public static final int abc_ratingbar_small_material = 0x7f07003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
    /**
     * Another numbered pair: _000 and _005 sit next to each other and receive 0x7f070040 and
     * 0x7f070041.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
    public static final int abc_seekbar_thumb_material = 0x7f070044;
    public static final int abc_seekbar_tick_mark_material = 0x7f070045;
    public static final int abc_seekbar_track_material = 0x7f070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
    public static final int abc_spinner_textfield_background_material = 0x7f070048;
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_material = 0x7f070058;
    /**
     * The abc_ run ends here after 84 fields, from 0x7f070006 to 0x7f070059. The low part counts
     * in hexadecimal, so the next name, accent, gets 0x7f07005a. The value 0x7f070060 only comes
     * six fields later, at bg_accent.
     */
    public static final int abc_vector_test = 0x7f070059;
    public static final int accent = 0x7f07005a;
    public static final int app_icon_your_company = 0x7f07005b;
    public static final int arrow_normal = 0x7f07005c;
    public static final int arrow_selected = 0x7f07005d;
    public static final int avd_hide_password = 0x7f07005e;
    public static final int avd_show_password = 0x7f07005f;
    public static final int bg_accent = 0x7f070060;
    public static final int bg_dialog_content = 0x7f070061;
    public static final int design_bottom_navigation_item_background = 0x7f070062;
    public static final int design_fab_background = 0x7f070063;
    public static final int design_ic_visibility = 0x7f070064;
    public static final int design_ic_visibility_off = 0x7f070065;
    public static final int design_password_eye = 0x7f070066;
    public static final int design_snackbar_background = 0x7f070067;
    /**
     * 'f' sorts before 'u', so dialog_btn_focus takes 0x7f070068 and dialog_btn_unfocus takes
     * 0x7f070069.
     */
    public static final int dialog_btn_focus = 0x7f070068;
    public static final int dialog_btn_unfocus = 0x7f070069;
    /**
     * Names that share a prefix form one unbroken run because of the name ordering. The exo_ block
     * spans 0x7f07006a to 0x7f070086, which is 29 consecutive values.
     */
    public static final int exo_controls_fastforward = 0x7f07006a;
    public static final int exo_controls_fullscreen_enter = 0x7f07006b;
    public static final int exo_controls_fullscreen_exit = 0x7f07006c;
    public static final int exo_controls_next = 0x7f07006d;
    public static final int exo_controls_pause = 0x7f07006e;
    public static final int exo_controls_play = 0x7f07006f;
    public static final int exo_controls_previous = 0x7f070070;
    public static final int exo_controls_repeat_all = 0x7f070071;
    public static final int exo_controls_repeat_off = 0x7f070072;
    public static final int exo_controls_repeat_one = 0x7f070073;
    public static final int exo_controls_rewind = 0x7f070074;
    public static final int exo_controls_shuffle = 0x7f070075;
    public static final int exo_edit_mode_logo = 0x7f070076;
    public static final int exo_icon_fastforward = 0x7f070077;
    public static final int exo_icon_next = 0x7f070078;
    public static final int exo_icon_pause = 0x7f070079;
    public static final int exo_icon_play = 0x7f07007a;
    public static final int exo_icon_previous = 0x7f07007b;
    public static final int exo_icon_rewind = 0x7f07007c;
    public static final int exo_icon_stop = 0x7f07007d;
    public static final int exo_icon_vr = 0x7f07007e;
    public static final int exo_notification_fastforward = 0x7f07007f;
    public static final int exo_notification_next = 0x7f070080;
    public static final int exo_notification_pause = 0x7f070081;
    public static final int exo_notification_play = 0x7f070082;
    public static final int exo_notification_previous = 0x7f070083;
    public static final int exo_notification_rewind = 0x7f070084;
    public static final int exo_notification_small_icon = 0x7f070085;
    public static final int exo_notification_stop = 0x7f070086;
    /**
     * These ints are compile-time constants, so they are valid case labels in a switch. The
     * compiler also embeds each value directly in any class that uses it, so changing a number
     * here has no effect on code compiled earlier until that code is compiled again.
     */
    public static final int ic_download = 0x7f070087;
    public static final int ic_download_done = 0x7f070088;
    public static final int ic_empty = 0x7f070089;
    public static final int ic_mtrl_chip_checked_black = 0x7f07008a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07008b;
    public static final int ic_mtrl_chip_close_circle = 0x7f07008c;
    public static final int ic_network_disconnected = 0x7f07008d;
    public static final int ic_server_exception = 0x7f07008e;
    public static final int icon_back = 0x7f07008f;
    /**
     * The lb_ run covers 50 fields, from 0x7f070090 to 0x7f0700c1. Like every run here, it has no
     * gaps.
     */
    public static final int lb_action_bg = 0x7f070090;
    public static final int lb_action_bg_focused = 0x7f070091;
    public static final int lb_background = 0x7f070092;
    public static final int lb_card_foreground = 0x7f070093;
    public static final int lb_card_shadow_focused = 0x7f070094;
    public static final int lb_card_shadow_normal = 0x7f070095;
    public static final int lb_control_button_primary = 0x7f070096;
    public static final int lb_control_button_secondary = 0x7f070097;
    public static final int lb_headers_right_fading = 0x7f070098;
    public static final int lb_ic_actions_right_arrow = 0x7f070099;
    public static final int lb_ic_cc = 0x7f07009a;
    public static final int lb_ic_fast_forward = 0x7f07009b;
    public static final int lb_ic_fast_rewind = 0x7f07009c;
    public static final int lb_ic_guidedactions_item_chevron = 0x7f07009d;
    public static final int lb_ic_hq = 0x7f07009e;
    public static final int lb_ic_in_app_search = 0x7f07009f;
    public static final int lb_ic_loop = 0x7f0700a0;
    public static final int lb_ic_loop_one = 0x7f0700a1;
    public static final int lb_ic_more = 0x7f0700a2;
    public static final int lb_ic_nav_arrow = 0x7f0700a3;
    public static final int lb_ic_pause = 0x7f0700a4;
    public static final int lb_ic_pip = 0x7f0700a5;
    public static final int lb_ic_play = 0x7f0700a6;
    public static final int lb_ic_play_fit = 0x7f0700a7;
    public static final int lb_ic_playback_loop = 0x7f0700a8;
    public static final int lb_ic_replay = 0x7f0700a9;
    public static final int lb_ic_sad_cloud = 0x7f0700aa;
    public static final int lb_ic_search_mic = 0x7f0700ab;
    public static final int lb_ic_search_mic_out = 0x7f0700ac;
    public static final int lb_ic_shuffle = 0x7f0700ad;
    public static final int lb_ic_skip_next = 0x7f0700ae;
    public static final int lb_ic_skip_previous = 0x7f0700af;
    public static final int lb_ic_stop = 0x7f0700b0;
    public static final int lb_ic_thumb_down = 0x7f0700b1;
    public static final int lb_ic_thumb_down_outline = 0x7f0700b2;
    public static final int lb_ic_thumb_up = 0x7f0700b3;
    public static final int lb_ic_thumb_up_outline = 0x7f0700b4;
    public static final int lb_in_app_search_bg = 0x7f0700b5;
    public static final int lb_in_app_search_shadow_focused = 0x7f0700b6;
    public static final int lb_in_app_search_shadow_normal = 0x7f0700b7;
    public static final int lb_onboarding_start_button_background = 0x7f0700b8;
    public static final int lb_playback_now_playing_bar = 0x7f0700b9;
    public static final int lb_playback_progress_bar = 0x7f0700ba;
    public static final int lb_search_orb = 0x7f0700bb;
    public static final int lb_selectable_item_rounded_rect = 0x7f0700bc;
    public static final int lb_speech_orb = 0x7f0700bd;
    public static final int lb_text_dot_one = 0x7f0700be;
    public static final int lb_text_dot_one_small = 0x7f0700bf;
    public static final int lb_text_dot_two = 0x7f0700c0;
    public static final int lb_text_dot_two_small = 0x7f0700c1;
    /**
     * The values strictly increase down the class, so no two fields share one. Looking up a name
     * from an int in this class can therefore never match more than one field.
     */
    public static final int mtrl_snackbar_background = 0x7f0700c2;
    public static final int mtrl_tabs_default_indicator = 0x7f0700c3;
    public static final int navigation_empty_icon = 0x7f0700c4;
    public static final int notification_action_background = 0x7f0700c5;
    public static final int notification_bg = 0x7f0700c6;
    public static final int notification_bg_low = 0x7f0700c7;
    public static final int notification_bg_low_normal = 0x7f0700c8;
    public static final int notification_bg_low_pressed = 0x7f0700c9;
    public static final int notification_bg_normal = 0x7f0700ca;
    public static final int notification_bg_normal_pressed = 0x7f0700cb;
    public static final int notification_icon_background = 0x7f0700cc;
    public static final int notification_template_icon_bg = 0x7f0700cd;
    public static final int notification_template_icon_low_bg = 0x7f0700ce;
    public static final int notification_tile_bg = 0x7f0700cf;
    public static final int notify_panel_notification_icon_bg = 0x7f0700d0;
    public static final int pic_ad = 0x7f0700d1;
    public static final int pic_qr_code = 0x7f0700d2;
    public static final int seekbar_progress = 0x7f0700d3;
    /**
     * The selector_ names sort among themselves by the words that follow the prefix. For example,
     * category_arrow (0x7f0700d4) comes before category_bg (0x7f0700d5).
     */
    public static final int selector_category_arrow = 0x7f0700d4;
    public static final int selector_category_bg = 0x7f0700d5;
    public static final int selector_dialog_btn = 0x7f0700d6;
    public static final int selector_sub_menu_bg = 0x7f0700d7;
    public static final int selector_tab_text = 0x7f0700d8;
    public static final int selector_video_bg = 0x7f0700d9;
    public static final int splash = 0x7f0700da;
    public static final int tooltip_frame_dark = 0x7f0700db;
    public static final int tooltip_frame_light = 0x7f0700dc;
    /**
     * translate sorts after both tooltip_ names because its second letter 'r' follows 'o'. That
     * places it at 0x7f0700dd.
     */
    public static final int translate = 0x7f0700dd;
    public static final int video_bottom_gradient = 0x7f0700de;
    public static final int video_pause = 0x7f0700df;
    public static final int video_play = 0x7f0700e0;
    public static final int video_player_bottom_bg = 0x7f0700e1;
    /**
     * This is the last value. Its low part is 0xe2, which is 226. With the first field at 6 and
     * steps of one, the class holds 226 − 6 + 1 = 221 constants, and that count matches the fields
     * listed.
     */
    public static final int video_player_top_bg = 0x7f0700e2;

    /**
     * The public no-argument constructor sets nothing. An instance would carry no data, since
     * every field is static.
     */
    public R$drawable() {
    }
}
