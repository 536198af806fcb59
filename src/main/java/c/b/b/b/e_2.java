/*
 * Holds a flat set of named integer identifiers as public static final int constants; the class
 * has no methods, fields that change, or shared state, so other code simply reads a value by name.
 * Each initializer is a compile-time constant, so the Java compiler copies the number into every
 * class that references it instead of reading this class at run time. Changing a value here
 * therefore reaches callers only after they are recompiled.
 */
package c.b.b.b;

/** Resource IDs. */
public final class e_2 {

    /**
     * Values rise in declaration order through the whole list, from 0x7f080033 here to 0x7f0801ef
     * in the last constant, and every one shares the upper hex digits 0x7f08, so only the low part
     * tells two constants apart.
     */
    public static final int action_bar = 0x7f080033;
    public static final int action_bar_activity_content = 0x7f080034;
    public static final int action_bar_container = 0x7f080035;
    public static final int action_bar_root = 0x7f080036;
    public static final int action_bar_spinner = 0x7f080037;
    public static final int action_bar_subtitle = 0x7f080038;
    public static final int action_bar_title = 0x7f080039;
    public static final int action_container = 0x7f08003a;
    public static final int action_context_bar = 0x7f08003b;
    public static final int action_divider = 0x7f08003c;
    public static final int action_image = 0x7f08003d;
    public static final int action_menu_divider = 0x7f08003e;
    public static final int action_menu_presenter = 0x7f08003f;
    public static final int action_mode_bar = 0x7f080040;
    public static final int action_mode_bar_stub = 0x7f080041;
    public static final int action_mode_close_button = 0x7f080042;
    public static final int action_text = 0x7f080043;
    public static final int actions = 0x7f080044;
    public static final int activity_chooser_view_content = 0x7f080045;
    /**
     * The sequence is not contiguous: activity_chooser_view_content is 0x7f080045 but add is
     * 0x7f080047, skipping 0x7f080046, so code must never reach one identifier by adding an offset
     * to another.
     */
    public static final int add = 0x7f080047;
    public static final int alertTitle = 0x7f080048;
    /**
     * Gaps can be wide as well as single: alertTitle is 0x7f080048 and async is 0x7f080051, nine
     * apart, with no constant between them here.
     */
    public static final int async = 0x7f080051;
    public static final int auto = 0x7f080052;
    public static final int blocking = 0x7f08005c;
    public static final int bottom = 0x7f08005d;
    public static final int buttonPanel = 0x7f080072;
    /**
     * Because these are compile-time constants they can serve as case labels in a switch, and
     * since every value in the list is distinct, such a switch never hits a duplicate-label
     * compile error.
     */
    public static final int center = 0x7f080074;
    public static final int checkbox = 0x7f08008b;
    public static final int chronometer = 0x7f080095;
    public static final int container = 0x7f08009d;
    public static final int content = 0x7f08009e;
    public static final int contentPanel = 0x7f08009f;
    public static final int coordinator = 0x7f0800a0;
    public static final int custom = 0x7f0800a2;
    public static final int customPanel = 0x7f0800a3;
    public static final int decor_content_parent = 0x7f0800a6;
    public static final int default_activity_button = 0x7f0800a7;
    public static final int design_bottom_sheet = 0x7f0800a9;
    public static final int design_menu_item_action_area = 0x7f0800aa;
    public static final int design_menu_item_action_area_stub = 0x7f0800ab;
    public static final int design_menu_item_text = 0x7f0800ac;
    public static final int design_navigation_view = 0x7f0800ad;
    public static final int edit_query = 0x7f0800ba;
    public static final int end = 0x7f0800bf;
    public static final int expand_activities_button = 0x7f0800c7;
    public static final int expanded_menu = 0x7f0800c8;
    public static final int fill = 0x7f0800ca;
    public static final int filled = 0x7f0800cd;
    public static final int fixed = 0x7f0800ce;
    public static final int forever = 0x7f0800d0;
    public static final int ghost_view = 0x7f0800d4;
    public static final int group_divider = 0x7f0800d9;
    public static final int home = 0x7f0800db;
    public static final int icon = 0x7f0800dd;
    public static final int icon_group = 0x7f0800de;
    public static final int image = 0x7f0800e1;
    public static final int info = 0x7f0800f0;
    public static final int italic = 0x7f0800f3;
    public static final int item_touch_helper_previous_elevation = 0x7f0800f4;
    public static final int labeled = 0x7f0800f7;
    public static final int largeLabel = 0x7f0800f8;
    public static final int left = 0x7f0800fe;
    /**
     * line3 follows line1 directly, 0x7f080100 then 0x7f080101, so the numbering tracks
     * declaration order, not the digits inside the names.
     */
    public static final int line1 = 0x7f080100;
    public static final int line3 = 0x7f080101;
    public static final int listMode = 0x7f080103;
    public static final int list_item = 0x7f080104;
    public static final int masked = 0x7f08010f;
    public static final int message = 0x7f080111;
    public static final int mini = 0x7f080113;
    public static final int mtrl_child_content_container = 0x7f080117;
    public static final int mtrl_internal_children_alpha_tag = 0x7f080118;
    public static final int multiply = 0x7f080119;
    public static final int navigation_header_container = 0x7f08011e;
    public static final int none = 0x7f080121;
    public static final int normal = 0x7f080122;
    public static final int notification_background = 0x7f080124;
    public static final int notification_main_column = 0x7f080125;
    public static final int notification_main_column_container = 0x7f080126;
    public static final int outline = 0x7f080129;
    public static final int parallax = 0x7f08012b;
    public static final int parentPanel = 0x7f08012d;
    public static final int parent_matrix = 0x7f08012f;
    public static final int pin = 0x7f080141;
    public static final int progress_circular = 0x7f080147;
    public static final int progress_horizontal = 0x7f080148;
    public static final int radio = 0x7f08014a;
    public static final int right = 0x7f080153;
    public static final int right_icon = 0x7f080154;
    public static final int right_side = 0x7f080155;
    public static final int save_image_matrix = 0x7f08015a;
    public static final int save_non_transition_alpha = 0x7f08015b;
    public static final int save_scale_type = 0x7f08015c;
    public static final int screen = 0x7f08015e;
    public static final int scrollIndicatorDown = 0x7f080160;
    public static final int scrollIndicatorUp = 0x7f080161;
    public static final int scrollView = 0x7f080162;
    public static final int scrollable = 0x7f080163;
    /**
     * The ten search_ constants, search_badge through search_voice_btn, occupy the consecutive
     * values 0x7f080164 to 0x7f08016d; even so, address them by name, since select_dialog_listview
     * right after them skips 0x7f08016e.
     */
    public static final int search_badge = 0x7f080164;
    public static final int search_bar = 0x7f080165;
    public static final int search_button = 0x7f080166;
    public static final int search_close_btn = 0x7f080167;
    public static final int search_edit_frame = 0x7f080168;
    public static final int search_go_btn = 0x7f080169;
    public static final int search_mag_icon = 0x7f08016a;
    public static final int search_plate = 0x7f08016b;
    public static final int search_src_text = 0x7f08016c;
    public static final int search_voice_btn = 0x7f08016d;
    public static final int select_dialog_listview = 0x7f08016f;
    public static final int selected = 0x7f080170;
    public static final int shortcut = 0x7f080171;
    public static final int smallLabel = 0x7f080177;
    /**
     * snackbar_action and snackbar_text are adjacent, 0x7f080178 and 0x7f080179, yet spacer below
     * jumps to 0x7f08017c, another reminder that neighbours in the list need not be neighbours in
     * value.
     */
    public static final int snackbar_action = 0x7f080178;
    public static final int snackbar_text = 0x7f080179;
    public static final int spacer = 0x7f08017c;
    public static final int split_action_bar = 0x7f080180;
    public static final int src_atop = 0x7f080184;
    public static final int src_in = 0x7f080185;
    public static final int src_over = 0x7f080186;
    public static final int start = 0x7f080188;
    public static final int stretch = 0x7f080191;
    public static final int submenuarrow = 0x7f080192;
    public static final int submit_area = 0x7f080193;
    public static final int tabMode = 0x7f08019a;
    public static final int tag_transition_group = 0x7f0801a2;
    public static final int tag_unhandled_key_event_manager = 0x7f0801a3;
    public static final int tag_unhandled_key_listeners = 0x7f0801a4;
    /**
     * text is 0x7f0801a6 and text2 is 0x7f0801a7; the numeric suffix in a name says nothing about
     * the value beyond this ordering.
     */
    public static final int text = 0x7f0801a6;
    public static final int text2 = 0x7f0801a7;
    public static final int textSpacerNoButtons = 0x7f0801ab;
    public static final int textSpacerNoTitle = 0x7f0801ac;
    public static final int text_input_password_toggle = 0x7f0801af;
    /**
     * The three textinput_ constants are consecutive, 0x7f0801b0 through 0x7f0801b2, immediately
     * after text_input_password_toggle at 0x7f0801af, despite the different spelling of the
     * prefix.
     */
    public static final int textinput_counter = 0x7f0801b0;
    public static final int textinput_error = 0x7f0801b1;
    public static final int textinput_helper_text = 0x7f0801b2;
    public static final int time = 0x7f0801b4;
    public static final int title = 0x7f0801b5;
    public static final int titleDividerNoCustom = 0x7f0801b6;
    public static final int title_template = 0x7f0801b7;
    public static final int top = 0x7f0801b9;
    public static final int topPanel = 0x7f0801ba;
    public static final int touch_outside = 0x7f0801bb;
    /**
     * The five transition_ constants run without a break from 0x7f0801be to 0x7f0801c2.
     */
    public static final int transition_current_scene = 0x7f0801be;
    public static final int transition_layout_save = 0x7f0801bf;
    public static final int transition_position = 0x7f0801c0;
    public static final int transition_scene_layoutid_cache = 0x7f0801c1;
    public static final int transition_transform = 0x7f0801c2;
    /**
     * After transition_transform at 0x7f0801c2 the next value is 0x7f0801d1, a gap of 15, so the
     * list holds far fewer names than the span of numbers it covers.
     */
    public static final int uniform = 0x7f0801d1;
    public static final int unlabeled = 0x7f0801d8;
    public static final int up = 0x7f0801d9;
    public static final int view_offset_helper = 0x7f0801ea;
    public static final int visible = 0x7f0801eb;
    /**
     * Nothing in the class enforces order or uniqueness; any constant added later must take a
     * value no other name uses, because two names with one value could not be told apart by an
     * equality check, and a switch listing both would fail to compile.
     */
    public static final int wrap_content = 0x7f0801ef;
}
