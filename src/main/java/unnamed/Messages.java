/*
 * Holds a fixed set of 775 configurable text values as public String fields on a ConfigBase
 * subclass, numbered message1 through message775 with no gaps, and after them the named texts that
 * the git code reads. The class declares no constructor, the numbered fields have no initializers,
 * and it never reads or writes these fields itself. Instances are not created
 * through anything in this class. The static accessor asks LocaleScopedRegistry for the object
 * registered under Messages.class and returns it. Callers then read, or assign, the individual
 * fields on that returned object.
 */
package unnamed;

/**
 * <p><b>Messages</b></p>
 *
 * <p>
 * This class holds configurable message texts.
 * </p>
 *
 * @see ConfigBase
 * */
public class Messages extends ConfigBase
{
  /**
   * None of the fields has an initializer, so each starts as null under Java's default field rule
   * unless something assigns it after construction. The fields are public and not final, so any
   * code holding the instance can overwrite a text in place. Every field is referenced by its
   * exact name, such as message1, so renaming or removing one breaks every caller that reads it.
   */
  public String message1;

  public String message2;

  public String message3;

  public String message4;

  public String message5;

  public String message6;

  public String message7;

  public String message8;

  public String message9;

  public String message10;

  public String message11;

  public String message12;

  public String message13;

  public String message14;

  public String message15;

  public String message16;

  public String message17;

  public String message18;

  public String message19;

  public String message20;

  public String message21;

  public String message22;

  public String message23;

  public String message24;

  public String message25;

  public String message26;

  public String message27;

  public String message28;

  public String message29;

  public String message30;

  public String message31;

  public String message32;

  public String message33;

  public String message34;

  public String message35;

  public String message36;

  public String message37;

  public String message38;

  public String message39;

  public String message40;

  public String message41;

  public String message42;

  public String message43;

  public String message44;

  public String message45;

  public String message46;

  public String message47;

  public String message48;

  public String message49;

  public String message50;

  public String message51;

  public String message52;

  public String message53;

  public String message54;

  public String message55;

  public String message56;

  public String message57;

  public String message58;

  public String message59;

  public String message60;

  public String message61;

  public String message62;

  public String message63;

  public String message64;

  public String message65;

  public String message66;

  public String message67;

  public String message68;

  public String message69;

  public String message70;

  public String message71;

  public String message72;

  public String message73;

  public String message74;

  public String message75;

  public String message76;

  public String message77;

  public String message78;

  public String message79;

  public String message80;

  public String message81;

  public String message82;

  public String message83;

  public String message84;

  public String message85;

  public String message86;

  public String message87;

  public String message88;

  public String message89;

  public String message90;

  public String message91;

  public String message92;

  public String message93;

  public String message94;

  public String message95;

  public String message96;

  public String message97;

  public String message98;

  public String message99;

  public String message100;

  public String message101;

  public String message102;

  public String message103;

  public String message104;

  public String message105;

  public String message106;

  public String message107;

  public String message108;

  public String message109;

  public String message110;

  public String message111;

  public String message112;

  public String message113;

  public String message114;

  public String message115;

  public String message116;

  public String message117;

  public String message118;

  public String message119;

  public String message120;

  public String message121;

  public String message122;

  public String message123;

  public String message124;

  public String message125;

  public String message126;

  public String message127;

  public String message128;

  public String message129;

  public String message130;

  public String message131;

  public String message132;

  public String message133;

  public String message134;

  public String message135;

  public String message136;

  public String message137;

  public String message138;

  public String message139;

  public String message140;

  public String message141;

  public String message142;

  public String message143;

  public String message144;

  public String message145;

  public String message146;

  public String message147;

  public String message148;

  public String message149;

  public String message150;

  public String message151;

  public String message152;

  public String message153;

  public String message154;

  public String message155;

  public String message156;

  public String message157;

  public String message158;

  public String message159;

  public String message160;

  public String message161;

  public String message162;

  public String message163;

  public String message164;

  public String message165;

  public String message166;

  public String message167;

  public String message168;

  public String message169;

  public String message170;

  public String message171;

  public String message172;

  public String message173;

  public String message174;

  public String message175;

  public String message176;

  public String message177;

  public String message178;

  public String message179;

  public String message180;

  public String message181;

  public String message182;

  public String message183;

  public String message184;

  public String message185;

  public String message186;

  public String message187;

  public String message188;

  public String message189;

  public String message190;

  public String message191;

  public String message192;

  public String message193;

  public String message194;

  public String message195;

  public String message196;

  public String message197;

  public String message198;

  public String message199;

  public String message200;

  public String message201;

  public String message202;

  public String message203;

  public String message204;

  public String message205;

  public String message206;

  public String message207;

  public String message208;

  public String message209;

  public String message210;

  public String message211;

  public String message212;

  public String message213;

  public String message214;

  public String message215;

  public String message216;

  public String message217;

  public String message218;

  public String message219;

  public String message220;

  public String message221;

  public String message222;

  public String message223;

  public String message224;

  public String message225;

  public String message226;

  public String message227;

  public String message228;

  public String message229;

  public String message230;

  public String message231;

  public String message232;

  public String message233;

  public String message234;

  public String message235;

  public String message236;

  public String message237;

  public String message238;

  public String message239;

  public String message240;

  public String message241;

  public String message242;

  public String message243;

  public String message244;

  public String message245;

  public String message246;

  public String message247;

  public String message248;

  public String message249;

  public String message250;

  public String message251;

  public String message252;

  public String message253;

  public String message254;

  public String message255;

  public String message256;

  public String message257;

  public String message258;

  public String message259;

  public String message260;

  public String message261;

  public String message262;

  public String message263;

  public String message264;

  public String message265;

  public String message266;

  public String message267;

  public String message268;

  public String message269;

  public String message270;

  public String message271;

  public String message272;

  public String message273;

  public String message274;

  public String message275;

  public String message276;

  public String message277;

  public String message278;

  public String message279;

  public String message280;

  public String message281;

  public String message282;

  public String message283;

  public String message284;

  public String message285;

  public String message286;

  public String message287;

  public String message288;

  public String message289;

  public String message290;

  public String message291;

  public String message292;

  public String message293;

  public String message294;

  public String message295;

  public String message296;

  public String message297;

  public String message298;

  public String message299;

  public String message300;

  public String message301;

  public String message302;

  public String message303;

  public String message304;

  public String message305;

  public String message306;

  public String message307;

  public String message308;

  public String message309;

  public String message310;

  public String message311;

  public String message312;

  public String message313;

  public String message314;

  public String message315;

  public String message316;

  public String message317;

  public String message318;

  public String message319;

  public String message320;

  public String message321;

  public String message322;

  public String message323;

  public String message324;

  public String message325;

  public String message326;

  public String message327;

  public String message328;

  public String message329;

  public String message330;

  public String message331;

  public String message332;

  public String message333;

  public String message334;

  public String message335;

  public String message336;

  public String message337;

  public String message338;

  public String message339;

  public String message340;

  public String message341;

  public String message342;

  public String message343;

  public String message344;

  public String message345;

  public String message346;

  public String message347;

  public String message348;

  public String message349;

  public String message350;

  public String message351;

  public String message352;

  public String message353;

  public String message354;

  public String message355;

  public String message356;

  public String message357;

  public String message358;

  public String message359;

  public String message360;

  public String message361;

  public String message362;

  public String message363;

  public String message364;

  public String message365;

  public String message366;

  public String message367;

  public String message368;

  public String message369;

  public String message370;

  public String message371;

  public String message372;

  public String message373;

  public String message374;

  public String message375;

  public String message376;

  public String message377;

  public String message378;

  public String message379;

  public String message380;

  public String message381;

  public String message382;

  public String message383;

  public String message384;

  public String message385;

  public String message386;

  public String message387;

  public String message388;

  public String message389;

  public String message390;

  public String message391;

  public String message392;

  public String message393;

  public String message394;

  public String message395;

  public String message396;

  public String message397;

  public String message398;

  public String message399;

  public String message400;

  public String message401;

  public String message402;

  public String message403;

  public String message404;

  public String message405;

  public String message406;

  public String message407;

  public String message408;

  public String message409;

  public String message410;

  public String message411;

  public String message412;

  public String message413;

  public String message414;

  public String message415;

  public String message416;

  public String message417;

  public String message418;

  public String message419;

  public String message420;

  public String message421;

  public String message422;

  public String message423;

  public String message424;

  public String message425;

  public String message426;

  public String message427;

  public String message428;

  public String message429;

  public String message430;

  public String message431;

  public String message432;

  public String message433;

  public String message434;

  public String message435;

  public String message436;

  public String message437;

  public String message438;

  public String message439;

  public String message440;

  public String message441;

  public String message442;

  public String message443;

  public String message444;

  public String message445;

  public String message446;

  public String message447;

  public String message448;

  public String message449;

  public String message450;

  public String message451;

  public String message452;

  public String message453;

  public String message454;

  public String message455;

  public String message456;

  public String message457;

  public String message458;

  public String message459;

  public String message460;

  public String message461;

  public String message462;

  public String message463;

  public String message464;

  public String message465;

  public String message466;

  public String message467;

  public String message468;

  public String message469;

  public String message470;

  public String message471;

  public String message472;

  public String message473;

  public String message474;

  public String message475;

  public String message476;

  public String message477;

  public String message478;

  public String message479;

  public String message480;

  public String message481;

  public String message482;

  public String message483;

  public String message484;

  public String message485;

  public String message486;

  public String message487;

  public String message488;

  public String message489;

  public String message490;

  public String message491;

  public String message492;

  public String message493;

  public String message494;

  public String message495;

  public String message496;

  public String message497;

  public String message498;

  public String message499;

  public String message500;

  public String message501;

  public String message502;

  public String message503;

  public String message504;

  public String message505;

  public String message506;

  public String message507;

  public String message508;

  public String message509;

  public String message510;

  public String message511;

  public String message512;

  public String message513;

  public String message514;

  public String message515;

  public String message516;

  public String message517;

  public String message518;

  public String message519;

  public String message520;

  public String message521;

  public String message522;

  public String message523;

  public String message524;

  public String message525;

  public String message526;

  public String message527;

  public String message528;

  public String message529;

  public String message530;

  public String message531;

  public String message532;

  public String message533;

  public String message534;

  public String message535;

  public String message536;

  public String message537;

  public String message538;

  public String message539;

  public String message540;

  public String message541;

  public String message542;

  public String message543;

  public String message544;

  public String message545;

  public String message546;

  public String message547;

  public String message548;

  public String message549;

  public String message550;

  public String message551;

  public String message552;

  public String message553;

  public String message554;

  public String message555;

  public String message556;

  public String message557;

  public String message558;

  public String message559;

  public String message560;

  public String message561;

  public String message562;

  public String message563;

  public String message564;

  public String message565;

  public String message566;

  public String message567;

  public String message568;

  public String message569;

  public String message570;

  public String message571;

  public String message572;

  public String message573;

  public String message574;

  public String message575;

  public String message576;

  public String message577;

  public String message578;

  public String message579;

  public String message580;

  public String message581;

  public String message582;

  public String message583;

  public String message584;

  public String message585;

  public String message586;

  public String message587;

  public String message588;

  public String message589;

  public String message590;

  public String message591;

  public String message592;

  public String message593;

  public String message594;

  public String message595;

  public String message596;

  public String message597;

  public String message598;

  public String message599;

  public String message600;

  public String message601;

  public String message602;

  public String message603;

  public String message604;

  public String message605;

  public String message606;

  public String message607;

  public String message608;

  public String message609;

  public String message610;

  public String message611;

  public String message612;

  public String message613;

  public String message614;

  public String message615;

  public String message616;

  public String message617;

  public String message618;

  public String message619;

  public String message620;

  public String message621;

  public String message622;

  public String message623;

  public String message624;

  public String message625;

  public String message626;

  public String message627;

  public String message628;

  public String message629;

  public String message630;

  public String message631;

  public String message632;

  public String message633;

  public String message634;

  public String message635;

  public String message636;

  public String message637;

  public String message638;

  public String message639;

  public String message640;

  public String message641;

  public String message642;

  public String message643;

  public String message644;

  public String message645;

  public String message646;

  public String message647;

  public String message648;

  public String message649;

  public String message650;

  public String message651;

  public String message652;

  public String message653;

  public String message654;

  public String message655;

  public String message656;

  public String message657;

  public String message658;

  public String message659;

  public String message660;

  public String message661;

  public String message662;

  public String message663;

  public String message664;

  public String message665;

  public String message666;

  public String message667;

  public String message668;

  public String message669;

  public String message670;

  public String message671;

  public String message672;

  public String message673;

  public String message674;

  public String message675;

  public String message676;

  public String message677;

  public String message678;

  public String message679;

  public String message680;

  public String message681;

  public String message682;

  public String message683;

  public String message684;

  public String message685;

  public String message686;

  public String message687;

  public String message688;

  public String message689;

  public String message690;

  public String message691;

  public String message692;

  public String message693;

  public String message694;

  public String message695;

  public String message696;

  public String message697;

  public String message698;

  public String message699;

  public String message700;

  public String message701;

  public String message702;

  public String message703;

  public String message704;

  public String message705;

  public String message706;

  public String message707;

  public String message708;

  public String message709;

  public String message710;

  public String message711;

  public String message712;

  public String message713;

  public String message714;

  public String message715;

  public String message716;

  public String message717;

  public String message718;

  public String message719;

  public String message720;

  public String message721;

  public String message722;

  public String message723;

  public String message724;

  public String message725;

  public String message726;

  public String message727;

  public String message728;

  public String message729;

  public String message730;

  public String message731;

  public String message732;

  public String message733;

  public String message734;

  public String message735;

  public String message736;

  public String message737;

  public String message738;

  public String message739;

  public String message740;

  public String message741;

  public String message742;

  public String message743;

  public String message744;

  public String message745;

  public String message746;

  public String message747;

  public String message748;

  public String message749;

  public String message750;

  public String message751;

  public String message752;

  public String message753;

  public String message754;

  public String message755;

  public String message756;

  public String message757;

  public String message758;

  public String message759;

  public String message760;

  public String message761;

  public String message762;

  public String message763;

  public String message764;

  public String message765;

  public String message766;

  public String message767;

  public String message768;

  public String message769;

  public String message770;

  public String message771;

  public String message772;

  public String message773;

  public String message774;

  /**
   * Last field in the unbroken sequence. A new text would follow the same pattern as message776,
   * keeping the numbering contiguous.
   */
  public String message775;

  // Texts read by name in the git code; a resource bundle named after this class may replace them.
  public String childrenAlreadySet = "The children of this node are already set";
  public String alreadySent = "The pack was already sent on this connection";
  public String writerAlreadyInitialized = "The message writer is already set";
  public String atLeastTwo = "At least two filters are needed";
  public String streamClosedMessage = "The stream is closed";
  public String tooManyFilters = "Too many flags: at most {0} can be used, {1} were asked for";
  public String malformedCapabilityLine = "Malformed capability line";
  public String addNotAtEnd = "Only adding at the end is supported, not at index {0}";
  public String emptyPatternMessage = "The pattern is empty";
  public String searchForReachableBranches = "Finding branches that contain the commit";
  public String nullConnectionFactory = "The connection factory is null";
  public String connectionFactoryLocked = "The connection factory can no longer be replaced";
  public String defaultCharKey = "Password";
  public String defaultKey = "Username";
  public String invalidRefName = "Invalid ref name: {0}";
  public String duplicateRef = "Duplicate ref: ";
  public String scheme = "Anonymous Git";
  public String unknownHost = "Unknown host";
  public String ioFailed = "Input/output failed";
  public String emptyIdentity = "The identity pattern is empty";
  public String tooManyMergeBases = "More than {0} merge bases for: a {1} b {2} found: count {3}";
  public String conflictsDuringMergeBase = "Merging the merge bases {0} and {1} had conflicts";
  public String template = "{0} bytes in pack, {1} objects fetched, size hint {2}, {3} bytes cached";
  public String uploadPackFailed = "Could not start the upload pack";
  public String invalidChannel = "Invalid side band channel {0}";
  public String invalidBufferSize = "Invalid side band buffer size {0}";
  public String bufferSizeTooLarge = "Side band buffer size {0} is too large";
  public String timeoutMessage = "Write timed out after {0} ms";
  public String negativeCountMessage = "Invalid negative timeout {0}";
  public String unsupportedOperation = "{0} is not owned by a walk";
  public String emptyPath = "The path is empty";
  public String invalidHexFormat = "Invalid hex string: {0}";
  public String invalidBase64Char = "Invalid base64 character at {0}: {1}";

  /**
   * @return the registered Messages instance, as {@link #getInstance()}
   * */
  public static Messages get() {
    return getInstance();
  }


  
  /**
   * @return the registered Messages instance
   * */
  public static Messages getInstance() {
    // Passes the class literal as the lookup key and returns whatever the registry gives back for
    // it. The method adds no null check, caching or fallback of its own, so callers receive that
    // value unchanged, including null if the registry returns null. Because the result is returned
    // as a Messages without a cast, getResource must produce a value typed to the class it is
    // given. Nothing here sets the fields, so their contents depend on what was put into the
    // registered object.
    return LocaleScopedRegistry.getResource(Messages.class);
  }

}
