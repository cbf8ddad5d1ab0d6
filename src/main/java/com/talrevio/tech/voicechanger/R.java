package com.talrevio.tech.voicechanger;

public final class R {
    private R() {}

    public static final class array {
        public static int preloaded_fonts = 2130903042;

        private array() {}
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130969153;
        public static int fullscreenTextColor = 2130969154;
        public static int mTrackDrawable = 2130969372;

        private attr() {}
    }

    public static final class color {
        public static int ad_bg_color = 2131099675;
        public static int apptheme = 2131099708;
        public static int backClr = 2131099709;
        public static int black = 2131099714;
        public static int blackishtransparent = 2131099715;
        public static int blue = 2131099716;
        public static int bluish = 2131099717;
        public static int colorTextDark = 2131099736;
        public static int color_ads_button = 2131099737;
        public static int greyishText = 2131099796;
        public static int ic_launcher_background = 2131099799;
        public static int light_theme = 2131099800;
        public static int shimmer_effect_color = 2131100499;
        public static int text_color_light = 2131100506;
        public static int white = 2131100509;

        private color() {}
    }

    public static final class drawable {
        public static int ad_bd = 2131230858;
        public static int adfree = 2131230859;
        public static int ads_background = 2131230862;
        public static int alieee = 2131230907;
        public static int audios = 2131230992;
        public static int audioss = 2131230993;
        public static int babe = 2131230996;
        public static int back = 2131230997;
        public static int bar = 2131230998;
        public static int baseline_double_arrow_24 = 2131230999;
        public static int baseline_menu_24 = 2131231000;
        public static int bg_img = 2131231001;
        public static int bg_voic = 2131231002;
        public static int bgplayer = 2131231003;
        public static int bird = 2131231004;
        public static int black_tarrra = 2131231005;
        public static int blues = 2131231006;
        public static int boy = 2131231007;
        public static int button_gradient = 2131231016;
        public static int chipm = 2131231017;
        public static int cloud = 2131231018;
        public static int cross = 2131231038;
        public static int crown_img = 2131231039;
        public static int crownn = 2131231040;
        public static int curved_bg = 2131231041;
        public static int custom_seekbar_thumb = 2131231042;
        public static int cv = 2131231043;
        public static int dash = 2131231044;
        public static int delete = 2131231045;
        public static int dimond = 2131231051;
        public static int dismiss = 2131231052;
        public static int download = 2131231053;
        public static int drawer = 2131231054;
        public static int echoo = 2131231055;
        public static int emoji = 2131231056;
        public static int empty_view = 2131231058;
        public static int filled = 2131231059;
        public static int firework = 2131231060;
        public static int fivestaremoji = 2131231061;
        public static int fourstaremoji = 2131231062;
        public static int g48 = 2131231063;
        public static int girl = 2131231064;
        public static int green_gradient = 2131231067;
        public static int group_469 = 2131231068;
        public static int group_557 = 2131231069;
        public static int home = 2131231070;
        public static int ic_backward = 2131231072;
        public static int ic_helium = 2131231081;
        public static int ic_hexafluoride = 2131231082;
        public static int ic_indoor = 2131231083;
        public static int ic_launcher_background = 2131231085;
        public static int ic_loudspeaker = 2131231086;
        public static int ic_radio = 2131231094;
        public static int ic_whisper = 2131231096;
        public static int imgg = 2131231097;
        public static int man = 2131231109;
        public static int mic = 2131231268;
        public static int micdrawable = 2131231269;
        public static int next = 2131231308;
        public static int noad = 2131231309;
        public static int normal = 2131231310;
        public static int onestaremoji = 2131231323;
        public static int pause_foreground = 2131231324;
        public static int pausee = 2131231325;
        public static int pencil = 2131231326;
        public static int play_foreground = 2131231327;
        public static int playe = 2131231328;
        public static int playingg = 2131231329;
        public static int pp = 2131231330;
        public static int prem_gradient = 2131231331;
        public static int prem_no_bg = 2131231332;
        public static int premium = 2131231333;
        public static int rate = 2131231334;
        public static int record = 2131231335;
        public static int robo = 2131231336;
        public static int robt = 2131231337;
        public static int rounded = 2131231338;
        public static int saved = 2131231339;
        public static int savedaudio = 2131231340;
        public static int scanner = 2131231341;
        public static int seaa = 2131231342;
        public static int shape_button = 2131231343;
        public static int share = 2131231344;
        public static int slightly_rounded = 2131231345;
        public static int slow = 2131231346;
        public static int small_curved_bg = 2131231347;
        public static int splash = 2131231348;
        public static int splash_img = 2131231349;
        public static int splashimg = 2131231350;
        public static int stars = 2131231351;
        public static int starss = 2131231352;
        public static int stop = 2131231353;
        public static int support = 2131231354;
        public static int supports = 2131231355;
        public static int texttoaudio = 2131231357;
        public static int threestaremoji = 2131231358;
        public static int ticked = 2131231359;
        public static int tta = 2131231362;
        public static int twostaremoji = 2131231363;
        public static int underwater = 2131231364;
        public static int unfilled = 2131231365;
        public static int vcc = 2131231366;
        public static int video = 2131231367;
        public static int waves = 2131231368;
        public static int whatsap_bg = 2131231369;
        public static int whatspp_voice_msg = 2131231370;
        public static int white_cross = 2131231371;
        public static int wolf = 2131231372;
        public static int woman = 2131231373;

        private drawable() {}
    }

    public static final class font {
        public static int bold = 2131296256;
        public static int lato = 2131296257;
        public static int lato_thin = 2131296258;
        public static int nunito_semibold = 2131296259;
        public static int proregular = 2131296260;
        public static int shrikhand = 2131296262;

        private font() {}
    }

    public static final class id {
        public static int TempoRate = 2131361806;
        public static int action_audioSavingFragment_to_mainScreenFragment = 2131361845;
        public static int action_audioSavingFragment_to_savedSuccessFragment = 2131361846;
        public static int action_audioSelectionFragment_to_mainScreenFragment = 2131361847;
        public static int action_audioSelectionFragment_to_recorderFragment = 2131361848;
        public static int action_audioSelectionFragment_to_voicesFragment = 2131361849;
        public static int action_mainScreenFragment_to_audioSelectionFragment = 2131361861;
        public static int action_mainScreenFragment_to_premiumFragment = 2131361862;
        public static int action_mainScreenFragment_to_recorderFragment = 2131361863;
        public static int action_mainScreenFragment_to_savedAudiosFragment = 2131361864;
        public static int action_mainScreenFragment_to_textToAudioFragment = 2131361865;
        public static int action_premiumFragment_to_mainScreenFragment = 2131361871;
        public static int action_recorderFragment_to_audioSelectionFragment = 2131361872;
        public static int action_recorderFragment_to_mainScreenFragment = 2131361873;
        public static int action_recorderFragment_to_recordingFragment = 2131361874;
        public static int action_recorderFragment_to_videoRecordingFragment = 2131361875;
        public static int action_recordingFragment_to_mainScreenFragment = 2131361876;
        public static int action_recordingFragment_to_recorderFragment = 2131361877;
        public static int action_recordingFragment_to_voicesFragment = 2131361878;
        public static int action_savedAudiosFragment_to_mainScreenFragment = 2131361879;
        public static int action_savedSuccessFragment_to_mainScreenFragment = 2131361880;
        public static int action_savedSuccessFragment_to_voicesFragment = 2131361881;
        public static int action_splashFragment_to_mainScreenFragment = 2131361883;
        public static int action_splashFragment_to_premiumFragment = 2131361884;
        public static int action_textToAudioFragment_to_mainScreenFragment = 2131361886;
        public static int action_textToAudioFragment_to_voicesFragment = 2131361887;
        public static int action_videoRecordingFragment_to_recorderFragment = 2131361888;
        public static int action_voicesFragment_to_audioSavingFragment = 2131361889;
        public static int action_voicesFragment_to_mainScreenFragment = 2131361890;
        public static int activity_main_nav_host_fragment = 2131361893;
        public static int adLayout = 2131361894;
        public static int ad_app_icon = 2131361895;
        public static int ad_body = 2131361896;
        public static int ad_call_to_action = 2131361897;
        public static int ad_frame = 2131361900;
        public static int ad_headline = 2131361901;
        public static int ad_media = 2131361902;
        public static int ad_media_card = 2131361903;
        public static int ad_stars = 2131361905;
        public static int ad_store = 2131361906;
        public static int ad_text_view = 2131361907;
        public static int addEffect = 2131361910;
        public static int appicons = 2131361968;
        public static int audioSavingFragment = 2131361990;
        public static int audioSelectionFragment = 2131361991;
        public static int backBtn = 2131361997;
        public static int backBtnin = 2131361998;
        public static int becomepro = 2131362005;
        public static int buyPremium = 2131362022;
        public static int cancel = 2131362025;
        public static int canclbtn = 2131362028;
        public static int card = 2131362029;
        public static int cardMain = 2131362030;
        public static int cardView = 2131362031;
        public static int changeVOice = 2131362041;
        public static int closeBtn = 2131362050;
        public static int confirm_to_exit = 2131362056;
        public static int confirmbtn = 2131362057;
        public static int constraintLayout = 2131362059;
        public static int constraintLayout3 = 2131362060;
        public static int continue_text = 2131362065;
        public static int cross = 2131362071;
        public static int currentDuration = 2131362072;
        public static int customSeekBars = 2131362076;
        public static int customerSupport = 2131362077;
        public static int ddsefredf = 2131362081;
        public static int delay = 2131362086;
        public static int devccay = 2131362095;
        public static int devdccay = 2131362096;
        public static int download = 2131362105;
        public static int drawerButton = 2131362114;
        public static int drawerLayout = 2131362115;
        public static int ds = 2131362117;
        public static int dsf = 2131362118;
        public static int dsfdf = 2131362119;
        public static int dsff = 2131362120;
        public static int dsfrdf = 2131362121;
        public static int dsfredf = 2131362122;
        public static int duration = 2131362123;
        public static int easyRecoverDrawer = 2131362128;
        public static int edit = 2131362130;
        public static int editText = 2131362131;
        public static int editTextNewFilename = 2131362132;
        public static int effectName = 2131362134;
        public static int emojiImage = 2131362138;
        public static int emptyView = 2131362139;
        public static int endTime = 2131362141;
        public static int exit = 2131362146;
        public static int fileName = 2131362158;
        public static int filesize = 2131362159;
        public static int frame = 2131362177;
        public static int header = 2131362194;
        public static int header_main = 2131362195;
        public static int home = 2131362199;
        public static int icon = 2131362203;
        public static int imageEffect = 2131362210;
        public static int imageView = 2131362211;
        public static int imageView10 = 2131362212;
        public static int imageView14 = 2131362213;
        public static int imageView16 = 2131362214;
        public static int imageView2 = 2131362215;
        public static int imageView28 = 2131362216;
        public static int imageView3 = 2131362217;
        public static int imageView30 = 2131362218;
        public static int imageView31 = 2131362219;
        public static int imageView6 = 2131362220;
        public static int imageView7 = 2131362221;
        public static int imageViewa = 2131362222;
        public static int imageViews = 2131362223;
        public static int imageViewss = 2131362224;
        public static int imdageViewiconquit = 2131362226;
        public static int img2 = 2131362227;
        public static int innerCard = 2131362232;
        public static int innerImage = 2131362233;
        public static int isPremium = 2131362239;
        public static int lLayout = 2131362245;
        public static int layout = 2131362247;
        public static int license_agreement = 2131362252;
        public static int linearLayout2 = 2131362257;
        public static int llayout2 = 2131362261;
        public static int lottieAnimationView = 2131362263;
        public static int lottieAnimationView2 = 2131362264;
        public static int lottieAnimationView3 = 2131362265;
        public static int mainLay = 2131362269;
        public static int mainLayout = 2131362270;
        public static int mainScreenFragment = 2131362271;
        public static int materialCardView15 = 2131362276;
        public static int materialCardView16 = 2131362277;
        public static int materialCardView17 = 2131362278;
        public static int materialCardView18 = 2131362279;
        public static int materialCardView19 = 2131362280;
        public static int materialCardView2 = 2131362281;
        public static int materialCardView20 = 2131362282;
        public static int materialCardView21 = 2131362283;
        public static int my_nav_graph = 2131362520;
        public static int native_outer_view = 2131362526;
        public static int navView = 2131362527;
        public static int noads = 2131362542;
        public static int outerCard = 2131362553;
        public static int overlayView = 2131362556;
        public static int panning = 2131362559;
        public static int pause = 2131362568;
        public static int percentage = 2131362571;
        public static int pitchPercentage = 2131362573;
        public static int play = 2131362574;
        public static int playPause = 2131362575;
        public static int policies = 2131362576;
        public static int premium = 2131362579;
        public static int premiumBtn = 2131362580;
        public static int premiumFragment = 2131362581;
        public static int pricingText = 2131362583;
        public static int privacy_policy = 2131362584;
        public static int procard = 2131362585;
        public static int proggress = 2131362586;
        public static int progress = 2131362587;
        public static int progressBars = 2131362588;
        public static int rating = 2131362593;
        public static int rattingBar = 2131362595;
        public static int recordAudio = 2131362596;
        public static int recorderFragment = 2131362597;
        public static int recordingFragment = 2131362598;
        public static int recordlay = 2131362599;
        public static int recyclerView = 2131362601;
        public static int recyclerViewEffects = 2131362602;
        public static int remove_ad_btn = 2131362603;
        public static int restore_access = 2131362607;
        public static int resukt = 2131362608;
        public static int robo = 2131362620;
        public static int roundCardView = 2131362621;
        public static int savedAudios = 2131362627;
        public static int savedAudiosFragment = 2131362628;
        public static int savedSuccessFragment = 2131362629;
        public static int savedlay = 2131362630;
        public static int seekBar = 2131362663;
        public static int seekBarGain = 2131362664;
        public static int seekBarbnadwidth = 2131362665;
        public static int seekBardecay = 2131362666;
        public static int seekBardelay = 2131362667;
        public static int seekBarmusic = 2131362668;
        public static int seekBarpanning = 2131362669;
        public static int seekBartempoPitch = 2131362670;
        public static int seekBartemporate = 2131362671;
        public static int selectAudio = 2131362672;
        public static int selectaudiolay = 2131362674;
        public static int share = 2131362677;
        public static int shareApp = 2131362678;
        public static int shareAudio = 2131362679;
        public static int sharee = 2131362682;
        public static int shimmer_layout = 2131362683;
        public static int simpleRatingBar = 2131362690;
        public static int size = 2131362692;
        public static int splashFragment = 2131362707;
        public static int sponsored_text = 2131362710;
        public static int start = 2131362719;
        public static int startRecord = 2131362721;
        public static int startVideo = 2131362724;
        public static int starttime = 2131362725;
        public static int stopRecord = 2131362731;
        public static int submit = 2131362734;
        public static int tempoPitch = 2131362752;
        public static int text = 2131362753;
        public static int textToAudio = 2131362759;
        public static int textToAudioFragment = 2131362760;
        public static int textView = 2131362762;
        public static int textView10 = 2131362763;
        public static int textView101 = 2131362764;
        public static int textView11 = 2131362765;
        public static int textView12 = 2131362766;
        public static int textView13 = 2131362767;
        public static int textView14 = 2131362768;
        public static int textView15 = 2131362769;
        public static int textView2 = 2131362770;
        public static int textView20 = 2131362771;
        public static int textView21 = 2131362772;
        public static int textView28 = 2131362773;
        public static int textView3 = 2131362774;
        public static int textView34 = 2131362775;
        public static int textView35 = 2131362776;
        public static int textView4 = 2131362777;
        public static int textView5 = 2131362778;
        public static int textView6 = 2131362779;
        public static int textView7 = 2131362780;
        public static int textView7s = 2131362781;
        public static int textView8 = 2131362782;
        public static int textView8s = 2131362783;
        public static int textView9 = 2131362784;
        public static int textViewPercentage = 2131362785;
        public static int timeline_text_view = 2131362797;
        public static int title = 2131362798;
        public static int ttalay = 2131362814;
        public static int tv1 = 2131362815;
        public static int tv2 = 2131362816;
        public static int tv3 = 2131362817;
        public static int tv4 = 2131362818;
        public static int tv5 = 2131362819;
        public static int tvTitle = 2131362820;
        public static int underlineVoice = 2131362822;
        public static int upgrade = 2131362826;
        public static int videoRecordingFragment = 2131362829;
        public static int view2 = 2131362831;
        public static int view3 = 2131362832;
        public static int view4 = 2131362833;
        public static int view5 = 2131362834;
        public static int visualizer = 2131362843;
        public static int voiceEffect = 2131362844;
        public static int voicesFragment = 2131362845;
        public static int watchAdAndContinue = 2131362846;
        public static int watchAdText = 2131362847;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int admob_native_media_small_layout = 2131558430;
        public static int admob_native_medium_layout = 2131558431;
        public static int admob_native_nomedi_medium_layout = 2131558432;
        public static int admob_native_regular_layout = 2131558433;
        public static int admob_native_small_layout = 2131558434;
        public static int audios_items = 2131558448;
        public static int buy_pro_or_watch_ad_dialog = 2131558451;
        public static int delete_dialog = 2131558454;
        public static int dialog_rename_file = 2131558470;
        public static int effects_items = 2131558472;
        public static int fragment_audio_saving = 2131558473;
        public static int fragment_audio_selection = 2131558474;
        public static int fragment_bottom_sheet = 2131558475;
        public static int fragment_custom_edit = 2131558476;
        public static int fragment_main_screen = 2131558477;
        public static int fragment_premium = 2131558478;
        public static int fragment_recorder = 2131558479;
        public static int fragment_recording = 2131558480;
        public static int fragment_saved_audios = 2131558481;
        public static int fragment_saved_success = 2131558482;
        public static int fragment_splash = 2131558483;
        public static int fragment_text_to_audio = 2131558484;
        public static int fragment_video_recording = 2131558485;
        public static int fragment_voices = 2131558486;
        public static int header_audios_selection = 2131558487;
        public static int header_main = 2131558488;
        public static int header_texttoaudio = 2131558489;
        public static int header_voices = 2131558490;
        public static int layout_ad_loading = 2131558491;
        public static int musicplayer = 2131558602;
        public static int rating_bottom_sheet = 2131558618;
        public static int ratting_dialogue = 2131558619;
        public static int upgrade_to_premium_dialog = 2131558625;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {}
    }

    public static final class navigation {
        public static int my_nav_graph = 2131820544;

        private navigation() {}
    }

    public static final class raw {
        public static int as = 2131951619;
        public static int lottie_premimum = 2131951660;
        public static int musix = 2131951661;
        public static int processing = 2131951663;
        public static int rating_star = 2131951664;
        public static int saving = 2131951665;
        public static int voicechangeraudio = 2131951667;

        private raw() {}
    }

    public static final class string {
        public static int ADMOB_BANNER_V2 = 2132017152;
        public static int ADMOB_INTERSTITIAL_V2 = 2132017153;
        public static int ADMOB_NATIVE_WITHOUT_MEDIA_V2 = 2132017154;
        public static int ADMOB_NATIVE_WITH_MEDIA_V2 = 2132017155;
        public static int ADMOB_REWARD_VIDEO = 2132017156;
        public static int ADMOD_BANNER_COLLAPSIBLE = 2132017157;
        public static int ADMOD_OPEN_AD = 2132017158;
        public static int admob_app_id = 2132017186;
        public static int app_name = 2132017242;
        public static int cancel_any_time = 2132017271;
        public static int cancel_subscription_url = 2132017272;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017279;
        public static int default_web_client_id = 2132017300;
        public static int gcm_defaultSenderId = 2132017329;
        public static int google_api_key = 2132017330;
        public static int google_app_id = 2132017331;
        public static int google_crash_reporting_api_key = 2132017332;
        public static int google_storage_bucket = 2132017333;
        public static int inapp_success_meaage = 2132017337;
        public static int license_agrement = 2132017340;
        public static int nav_close = 2132017476;
        public static int nav_open = 2132017477;
        public static int permission_request = 2132017497;
        public static int please_wait = 2132017498;
        public static int privacy_policy = 2132017499;
        public static int project_id = 2132017500;
        public static int ratting_description = 2132017501;
        public static int restore_access = 2132017502;
        public static int reward_ad_not = 2132017503;
        public static int thanks_message = 2132017521;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_VoiceChanger = 2132082836;
        public static int CustomBottomSheetDialogTheme = 2132083007;
        public static int CustomBottomSheetStyle = 2132083008;
        public static int RatingBar = 2132083046;
        public static int Theme_VoiceChanger = 2132083353;
        public static int TopRound = 2132083465;
        public static int ToppROundedd = 2132083466;
        public static int roundedImageViewss = 2132083873;
        public static int shadoweffect = 2132083874;

        private style() {}
    }

    public static final class styleable {
        public static int CustomSeekBar_mTrackDrawable = 0;
        public static int[] CustomSeekBar = { 2130969372 };
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int[] FullscreenAttrs = { 2130969153, 2130969154 };
        public static int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213762;
        public static int file_paths = 2132213763;
        public static int network_security_config = 2132213766;

        private xml() {}
    }

}
