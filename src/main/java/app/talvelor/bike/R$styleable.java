/*
 * Maps custom view XML attributes to the slots that Android's styled-attribute lookup uses. Each
 * int[] lists attribute resource ids for one view and is passed as the filter to
 * Context.obtainStyledAttributes. The returned TypedArray holds values in that same order. Each
 * int constant named Array_attribute is the index of one attribute inside that TypedArray. Reading
 * an attribute therefore takes both members: the array to obtain the values, and the constant to
 * fetch one of them.
 */
package app.talvelor.bike;

/**
 * Final, with a private constructor, so it serves only as a holder for the static tables below.
 */
public final class R$styleable {
  /**
   * Two attribute ids, so valid indices are 0 and 1; the two constants below cover both positions.
   */
  public static final int[] AppTextInputEditText = new int[] {
      2130969137, 2130969138 };

  /**
   * Index into a TypedArray obtained with AppTextInputEditText; each such constant must equal its
   * attribute's position in the array, or reads return another attribute's value.
   */
  public static final int AppTextInputEditText_edit_text_box_background = 0;

  public static final int AppTextInputEditText_edit_text_box_background_error = 1;

  /**
   * Two entries, read through the metaButtonBarButtonStyle constant at 0 and the
   * metaButtonBarStyle constant at 1.
   */
  public static final int[] ButtonBarContainerTheme = new int[] {
      2130969915, 2130969916 };

  public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;

  public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;

  /**
   * 32 attribute ids, so valid indices run from 0 to 31; the CropImageView_ constants below use
   * each position exactly once, from cropAspectRatioX at 0 to cropTouchRadius at 31.
   */
  public static final int[] CropImageView = new int[] {
      2130969027, 2130969028, 2130969029,
      2130969030, 2130969031, 2130969032,
      2130969033, 2130969034,
      2130969035, 2130969036, 2130969037,
      2130969038, 2130969039, 2130969040,
      2130969041, 2130969042,
      2130969043, 2130969044,
      2130969045, 2130969046, 2130969047,
      2130969048, 2130969049,
      2130969050, 2130969051,
      2130969052, 2130969053, 2130969054,
      2130969055, 2130969056, 2130969057,
      2130969058 };

  /**
   * Example: with TypedArray a = context.obtainStyledAttributes(attrs, CropImageView),
   * a.getInt(CropImageView_cropAspectRatioX, d) reads slot 0, which holds the value set for the
   * array's first id, or d when the XML leaves it unset.
   */
  public static final int CropImageView_cropAspectRatioX = 0;

  /**
   * The X and Y aspect parts sit in adjacent slots 0 and 1; swapping these two constants would
   * silently exchange the values read.
   */
  public static final int CropImageView_cropAspectRatioY = 1;

  public static final int CropImageView_cropAutoZoomEnabled = 2;

  public static final int CropImageView_cropBackgroundColor = 3;

  public static final int CropImageView_cropBorderCornerColor = 4;

  public static final int CropImageView_cropBorderCornerLength = 5;

  public static final int CropImageView_cropBorderCornerOffset = 6;

  public static final int CropImageView_cropBorderCornerThickness = 7;

  public static final int CropImageView_cropBorderLineColor = 8;

  public static final int CropImageView_cropBorderLineThickness = 9;

  public static final int CropImageView_cropFixAspectRatio = 10;

  public static final int CropImageView_cropFlipHorizontally = 11;

  public static final int CropImageView_cropFlipVertically = 12;

  public static final int CropImageView_cropGuidelines = 13;

  public static final int CropImageView_cropGuidelinesColor = 14;

  public static final int CropImageView_cropGuidelinesThickness = 15;

  public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;

  /**
   * Height sits at 17, before width at 18; the min pair at 20 and 21 keeps the same order, so read
   * each through its own constant.
   */
  public static final int CropImageView_cropMaxCropResultHeightPX = 17;

  public static final int CropImageView_cropMaxCropResultWidthPX = 18;

  public static final int CropImageView_cropMaxZoom = 19;

  public static final int CropImageView_cropMinCropResultHeightPX = 20;

  public static final int CropImageView_cropMinCropResultWidthPX = 21;

  public static final int CropImageView_cropMinCropWindowHeight = 22;

  public static final int CropImageView_cropMinCropWindowWidth = 23;

  public static final int CropImageView_cropMultiTouchEnabled = 24;

  public static final int CropImageView_cropSaveBitmapToInstanceState = 25;

  public static final int CropImageView_cropScaleType = 26;

  public static final int CropImageView_cropShape = 27;

  public static final int CropImageView_cropShowCropOverlay = 28;

  public static final int CropImageView_cropShowProgressBar = 29;

  public static final int CropImageView_cropSnapRadius = 30;

  /**
   * Last slot, 31; adding an id to the array means updating these constants so each still matches
   * its position.
   */
  public static final int CropImageView_cropTouchRadius = 31;

  /**
   * Four entries: background colors for the off and on states at 0 and 1, and toggle colors for
   * off and on at 2 and 3.
   */
  public static final int[] CustomColorSwitchCompat = new int[] {
      2130968735, 2130968736, 2130970466, 2130970467 };

  public static final int CustomColorSwitchCompat_bgOffColor = 0;

  public static final int CustomColorSwitchCompat_bgOnColor = 1;

  public static final int CustomColorSwitchCompat_toggleOffColor = 2;

  public static final int CustomColorSwitchCompat_toggleOnColor = 3;

  /**
   * Four drawable attributes indexed 0 to 3 in bottom, end, start, top order, which is not their
   * order around the text.
   */
  public static final int[] CustomTextView = new int[] {
      2130969117, 2130969118, 2130969122,
      2130969125 };

  public static final int CustomTextView_drawableBottomCompat = 0;

  public static final int CustomTextView_drawableEndCompat = 1;

  public static final int CustomTextView_drawableStartCompat = 2;

  public static final int CustomTextView_drawableTopCompat = 3;

  /**
   * Begins with two platform attributes from android.R.attr, so android:color is read at 0 and
   * android:radius at 1, and the dd_ entries start at index 2.
   */
  public static final int[] DilatingDotsProgressBar = new int[] {
      android.R.attr.color, android.R.attr.radius, 2130969085,
      2130969086, 2130969087, 2130969088,
      2130969089 };

  public static final int DilatingDotsProgressBar_android_color = 0;

  public static final int DilatingDotsProgressBar_android_radius = 1;

  public static final int DilatingDotsProgressBar_dd_animationDuration = 2;

  public static final int DilatingDotsProgressBar_dd_endColor = 3;

  public static final int DilatingDotsProgressBar_dd_horizontalSpacing = 4;

  public static final int DilatingDotsProgressBar_dd_numDots = 5;

  public static final int DilatingDotsProgressBar_dd_scaleMultiplier = 6;

  /**
   * Eleven entries, so valid indices run from 0 to 10.
   */
  public static final int[] FillProgressLayout = new int[] {
      2130969259, 2130969260, 2130969261,
      2130969262, 2130969263, 2130969264,
      2130969265, 2130969266, 2130969267,
      2130969268, 2130969269 };

  public static final int FillProgressLayout_fpl_backgroundColor = 0;

  public static final int FillProgressLayout_fpl_gradientColors = 1;

  public static final int FillProgressLayout_fpl_gradientDirection = 2;

  public static final int FillProgressLayout_fpl_gradientMovement = 3;

  public static final int FillProgressLayout_fpl_isRounded = 4;

  public static final int FillProgressLayout_fpl_progress = 5;

  public static final int FillProgressLayout_fpl_progressColor = 6;

  public static final int FillProgressLayout_fpl_progressDirection = 7;

  public static final int FillProgressLayout_fpl_progressDuration = 8;

  public static final int FillProgressLayout_fpl_roundedCornerRadius = 9;

  public static final int FillProgressLayout_fpl_shouldRestart = 10;

  /**
   * 30 entries: the platform textColor at 0, followed by 29 app attribute ids at indices 1 to 29.
   */
  public static final int[] OtpTextView = new int[] {
      android.R.attr.textColor, 2130968708, 2130968709,
      2130968710, 2130968712, 2130968713,
      2130968714, 2130968715, 2130968716,
      2130968717, 2130968718, 2130968719,
      2130968759, 2130968760, 2130968761,
      2130968762, 2130968763, 2130969485, 2130969497,
      2130969498, 2130969669, 2130969999, 2130970013,
      2130970014, 2130970015,
      2130970016, 2130970017,
      2130970018, 2130970415, 2130970574 };

  public static final int OtpTextView_android_textColor = 0;

  public static final int OtpTextView_bar_active_color = 1;

  public static final int OtpTextView_bar_enabled = 2;

  public static final int OtpTextView_bar_error_color = 3;

  public static final int OtpTextView_bar_height = 4;

  public static final int OtpTextView_bar_inactive_color = 5;

  public static final int OtpTextView_bar_margin = 6;

  public static final int OtpTextView_bar_margin_bottom = 7;

  public static final int OtpTextView_bar_margin_left = 8;

  public static final int OtpTextView_bar_margin_right = 9;

  public static final int OtpTextView_bar_margin_top = 10;

  public static final int OtpTextView_bar_success_color = 11;

  public static final int OtpTextView_box_margin = 12;

  public static final int OtpTextView_box_margin_bottom = 13;

  public static final int OtpTextView_box_margin_left = 14;

  public static final int OtpTextView_box_margin_right = 15;

  public static final int OtpTextView_box_margin_top = 16;

  /**
   * Height is at 17 and width at 29; the two are not adjacent, so neither can be found from the
   * other by offset.
   */
  public static final int OtpTextView_height = 17;

  public static final int OtpTextView_hide_otp = 18;

  public static final int OtpTextView_hide_otp_drawable = 19;

  public static final int OtpTextView_length = 20;

  public static final int OtpTextView_otp = 21;

  public static final int OtpTextView_otp_box_background = 22;

  public static final int OtpTextView_otp_box_background_active = 23;

  public static final int OtpTextView_otp_box_background_error = 24;

  public static final int OtpTextView_otp_box_background_inactive = 25;

  public static final int OtpTextView_otp_box_background_success = 26;

  public static final int OtpTextView_otp_text_size = 27;

  public static final int OtpTextView_text_typeface = 28;

  public static final int OtpTextView_width = 29;

  /**
   * Seven entries, indices 0 to 6.
   */
  public static final int[] RippleBackground = new int[] {
      2130970118, 2130970119, 2130970120,
      2130970121, 2130970122, 2130970123, 2130970124 };

  public static final int RippleBackground_rb_color = 0;

  public static final int RippleBackground_rb_duration = 1;

  public static final int RippleBackground_rb_radius = 2;

  public static final int RippleBackground_rb_rippleAmount = 3;

  public static final int RippleBackground_rb_scale = 4;

  public static final int RippleBackground_rb_strokeWidth = 5;

  public static final int RippleBackground_rb_type = 6;

  /**
   * Five entries: line_color, line_speed and line_width at 0 to 2, then the square height and
   * width at 3 and 4.
   */
  public static final int[] ScannerOverlay = new int[] {
      2130969676, 2130969677, 2130969678, 2130970271,
      2130970272 };

  public static final int ScannerOverlay_line_color = 0;

  public static final int ScannerOverlay_line_speed = 1;

  public static final int ScannerOverlay_line_width = 2;

  public static final int ScannerOverlay_square_height = 3;

  public static final int ScannerOverlay_square_width = 4;

  /**
   * Twelve entries, indices 0 to 11.
   */
  public static final int[] SlidingUpPanelLayout = new int[] {
      2130970514, 2130970515, 2130970516,
      2130970517, 2130970518, 2130970519,
      2130970520, 2130970521, 2130970522,
      2130970523, 2130970524, 2130970525 };

  public static final int SlidingUpPanelLayout_umanoAnchorPoint = 0;

  public static final int SlidingUpPanelLayout_umanoClipPanel = 1;

  public static final int SlidingUpPanelLayout_umanoDragView = 2;

  public static final int SlidingUpPanelLayout_umanoFadeColor = 3;

  public static final int SlidingUpPanelLayout_umanoFlingVelocity = 4;

  public static final int SlidingUpPanelLayout_umanoInitialState = 5;

  public static final int SlidingUpPanelLayout_umanoOverlay = 6;

  public static final int SlidingUpPanelLayout_umanoPanelHeight = 7;

  public static final int SlidingUpPanelLayout_umanoParallaxOffset = 8;

  public static final int SlidingUpPanelLayout_umanoScrollInterpolator = 9;

  public static final int SlidingUpPanelLayout_umanoScrollableView = 10;

  public static final int SlidingUpPanelLayout_umanoShadowHeight = 11;

  /**
   * Private and empty, so no instance can be made; all access goes through the static members.
   */
  private R$styleable() {
  }
}
