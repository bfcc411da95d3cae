/*
 * Shared constants for the scratch-coloring screens: option codes that choose portrait or
 * landscape play, keys for saving Play_Activity's state, drawable tables of pictures, and the
 * names of touch sounds. Play_Activity uses one index, currentImage, for both the colored table
 * and the black-and-white table of the chosen option. Each pair of tables must therefore list the
 * same pictures in the same order and have equal lengths. The colored bitmap is shown underneath,
 * and its black-and-white twin becomes the overlay the player scratches away.
 */
package com.dalranor.scratchcolor;

public class Constants {
	public static final int MODE_MENU = 1;
	public static final int MODE_PLAY = 2;

	/**
	 * Keys under which Play_Activity saves its option and picture index in onSaveInstanceState and
	 * reads them back in onCreate, so a recreated screen shows the same picture instead of a new
	 * random one.
	 */
	public static final String BUNDLE_IMAGE = "bundleimage";
	public static final String BUNDLE_OPTION = "bundleoption";
	public static final String BUNDLE_MODE = "bundlemode";

	public static final String TAG_MENU = "tagmenu";
	public static final String TAG_PLAY = "tagplay";

	/**
	 * An intent without the option reads as 0, so the horizontal option must stay 0.
	 */
	public static final int OPTION_HOR = 0;
	/**
	 * Sent by MainActivity when the vertical choice is tapped; Play_Activity then locks the screen
	 * to portrait and uses Image_Vers and Image_Vers_BW.
	 */
	public static final int OPTION_VER = 1;

	public static final int StrokeWidthFactor = 19;

	/**
	 * Colored portrait pictures, addressed only by position. The index wraps from last to first
	 * and back in performClicks, so gaps in the resource numbering have no effect.
	 */
	public static final int[] Image_Vers = { R.drawable.g2ver01, R.drawable.g2ver02, R.drawable.g2ver03, R.drawable.g2ver04,
			R.drawable.g2ver05, R.drawable.g2ver06, R.drawable.g2ver07, R.drawable.g2ver08, R.drawable.g2ver09,
			R.drawable.g2ver10, R.drawable.g2ver11, R.drawable.g2ver13, R.drawable.g2ver14, R.drawable.g2ver15,
			R.drawable.g2ver16, R.drawable.g2ver17, R.drawable.g2ver18, R.drawable.g2ver19, R.drawable.g2ver20,
			R.drawable.g2ver21, R.drawable.g2ver22, R.drawable.g2ver23, R.drawable.g2ver24, R.drawable.g2ver25,
			R.drawable.g2ver26, R.drawable.g2ver27, R.drawable.g2ver28, R.drawable.g2ver29, R.drawable.g2ver30,
			R.drawable.g2ver31, R.drawable.g2ver32, R.drawable.g2ver33, R.drawable.g2ver34, R.drawable.g2ver35,
			R.drawable.g2ver36, R.drawable.g2ver37, R.drawable.g2ver38, R.drawable.g2ver61, R.drawable.g2ver62,
			R.drawable.g2ver63, R.drawable.g2ver64, R.drawable.g2ver65, R.drawable.g2ver66 };
	/**
	 * Black-and-white portrait overlays. Entry k must be the same picture as Image_Vers entry k,
	 * because both are decoded with the same index and scaled to the same size.
	 */
	public static final int[] Image_Vers_BW = { R.drawable.g2ver01bw, R.drawable.g2ver02bw, R.drawable.g2ver03bw,
			R.drawable.g2ver04bw, R.drawable.g2ver05bw, R.drawable.g2ver06bw, R.drawable.g2ver07bw, R.drawable.g2ver08bw,
			R.drawable.g2ver09bw, R.drawable.g2ver10bw, R.drawable.g2ver11bw, R.drawable.g2ver13bw, R.drawable.g2ver14bw,
			R.drawable.g2ver15bw, R.drawable.g2ver16bw, R.drawable.g2ver17bw, R.drawable.g2ver18bw, R.drawable.g2ver19bw,
			R.drawable.g2ver20bw, R.drawable.g2ver21bw, R.drawable.g2ver22bw, R.drawable.g2ver23bw, R.drawable.g2ver24bw,
			R.drawable.g2ver25bw, R.drawable.g2ver26bw, R.drawable.g2ver27bw, R.drawable.g2ver28bw, R.drawable.g2ver29bw,
			R.drawable.g2ver30bw, R.drawable.g2ver31bw, R.drawable.g2ver32bw, R.drawable.g2ver33bw, R.drawable.g2ver34bw,
			R.drawable.g2ver35bw, R.drawable.g2ver36bw, R.drawable.g2ver37bw, R.drawable.g2ver38bw, R.drawable.g2ver61bw,
			R.drawable.g2ver62bw, R.drawable.g2ver63bw, R.drawable.g2ver64bw, R.drawable.g2ver65bw, R.drawable.g2ver66bw };

	/**
	 * Colored landscape pictures. Play_Activity decodes each at portrait proportions, then rotates
	 * it a quarter turn to fill the area left of the button bar.
	 */
	public static final int[] Image_Hors = { R.drawable.g2hor01, R.drawable.g2hor02, R.drawable.g2hor03, R.drawable.g2hor04,
			R.drawable.g2hor05, R.drawable.g2hor06, R.drawable.g2hor07, R.drawable.g2hor08, R.drawable.g2hor10,
			R.drawable.g2hor11, R.drawable.g2hor13, R.drawable.g2hor14, R.drawable.g2hor15, R.drawable.g2hor16,
			R.drawable.g2hor17, R.drawable.g2hor18, R.drawable.g2hor19, R.drawable.g2hor20, R.drawable.g2hor21,
			R.drawable.g2hor22, R.drawable.g2hor23, R.drawable.g2hor24, R.drawable.g2hor25, R.drawable.g2hor26,
			R.drawable.g2hor27, R.drawable.g2hor28, R.drawable.g2hor29, R.drawable.g2hor30, R.drawable.g2hor31,
			R.drawable.g2hor32, R.drawable.g2hor33, R.drawable.g2hor34, R.drawable.g2hor35, R.drawable.g2hor36,
			R.drawable.g2hor37, R.drawable.g2hor38, R.drawable.g2hor39, R.drawable.g2hor40, R.drawable.g2hor41,
			R.drawable.g2hor42, R.drawable.g2hor43, R.drawable.g2hor44, R.drawable.g2hor45, R.drawable.g2hor46,
			R.drawable.g2hor47, R.drawable.g2hor48, R.drawable.g2hor49, R.drawable.g2hor50, R.drawable.g2hor51,
			R.drawable.g2hor52, R.drawable.g2hor53, R.drawable.g2hor54, R.drawable.g2hor55, R.drawable.g2hor56,
			R.drawable.g2hor57, R.drawable.g2hor58, R.drawable.g2hor59, R.drawable.g2hor60, R.drawable.g2hor61,
			R.drawable.g2hor62 };
	/**
	 * Black-and-white landscape overlays, rotated the same way and paired by index with
	 * Image_Hors, so both arrays must keep the same length and order.
	 */
	public static final int[] Image_Hors_BW = { R.drawable.g2hor01bw, R.drawable.g2hor02bw, R.drawable.g2hor03bw,
			R.drawable.g2hor04bw, R.drawable.g2hor05bw, R.drawable.g2hor06bw, R.drawable.g2hor07bw, R.drawable.g2hor08bw,
			R.drawable.g2hor10bw, R.drawable.g2hor11bw, R.drawable.g2hor13bw, R.drawable.g2hor14bw, R.drawable.g2hor15bw,
			R.drawable.g2hor16bw, R.drawable.g2hor17bw, R.drawable.g2hor18bw, R.drawable.g2hor19bw, R.drawable.g2hor20bw,
			R.drawable.g2hor21bw, R.drawable.g2hor22bw, R.drawable.g2hor23bw, R.drawable.g2hor24bw, R.drawable.g2hor25bw,
			R.drawable.g2hor26bw, R.drawable.g2hor27bw, R.drawable.g2hor28bw, R.drawable.g2hor29bw, R.drawable.g2hor30bw,
			R.drawable.g2hor31bw, R.drawable.g2hor32bw, R.drawable.g2hor33bw, R.drawable.g2hor34bw, R.drawable.g2hor35bw,
			R.drawable.g2hor36bw, R.drawable.g2hor37bw, R.drawable.g2hor38bw, R.drawable.g2hor39bw, R.drawable.g2hor40bw,
			R.drawable.g2hor41bw, R.drawable.g2hor42bw, R.drawable.g2hor43bw, R.drawable.g2hor44bw, R.drawable.g2hor45bw,
			R.drawable.g2hor46bw, R.drawable.g2hor47bw, R.drawable.g2hor48bw, R.drawable.g2hor49bw, R.drawable.g2hor50bw,
			R.drawable.g2hor51bw, R.drawable.g2hor52bw, R.drawable.g2hor53bw, R.drawable.g2hor54bw, R.drawable.g2hor55bw,
			R.drawable.g2hor56bw, R.drawable.g2hor57bw, R.drawable.g2hor58bw, R.drawable.g2hor59bw, R.drawable.g2hor60bw,
			R.drawable.g2hor61bw, R.drawable.g2hor62bw };

	/**
	 * Sound names passed to PlaySound.play. playTouchEvents picks one with rnd.nextInt(length), so
	 * entries can be added or removed without touching other code.
	 */
	public static final String[] Scratch_Sounds = { "lettera", "letterb", "letterc", "letterd", "lettere", "letterf",
			"letterg", "letterh", "letteri", "letterj", "letterk", "letterl", "letterm", "lettern", "lettero", "letterp",
			"letterq" };
}
