/*
 * Holds key codes and image transform codes. Each GAME_KEY_ value other than ANY is a single bit,
 * so pressed keys can be OR-ed into one int and tested with &. GAME_KEY_SHARP and GAME_KEY_POUND
 * share 0x0400 and cannot be told apart.
 */
package game;

public interface Keys {
	public final static int GAME_KEY_0 = 0x0001;
	public final static int GAME_KEY_1 = 0x0002;
	public final static int GAME_KEY_2 = 0x0004;
	public final static int GAME_KEY_3 = 0x0008;
	public final static int GAME_KEY_4 = 0x0010;
	public final static int GAME_KEY_5 = 0x0020;
	public final static int GAME_KEY_6 = 0x0040;
	public final static int GAME_KEY_7 = 0x0080;
	public final static int GAME_KEY_8 = 0x0100;
	public final static int GAME_KEY_9 = 0x0200;
	public final static int GAME_KEY_SHARP = 0x0400;
	public final static int GAME_KEY_STAR = 0x0800;
	public final static int GAME_KEY_UP = 0x1000;
	public final static int GAME_KEY_DOWN = 0x2000;
	public final static int GAME_KEY_LEFT = 0x4000;
	public final static int GAME_KEY_RIGHT = 0x8000;
	/**
	 * SEND, A, B and C use bits 16 to 19, above the sixteen direction and digit bits, so they
	 * never overlap those.
	 */
	public final static int GAME_KEY_SEND = 0x080000;
	public final static int GAME_KEY_POUND = 0x0400;
	public final static int GAME_KEY_A = 0x010000;
	public final static int GAME_KEY_B = 0x0020000;
	public final static int GAME_KEY_C = 0x0040000;
	
	
	
	
	/**
	 * -1 has every bit set, so ANDing it with any single key mask gives a non-zero result.
	 */
	public final static int	GAME_KEY_ANY = -1;
	/**
	 * The TRANS_ numbers match the MIDP Sprite transform constants, for example TRANS_ROT90 is 5.
	 */
	public final static int TRANS_NONE = 0;
	/**
	 * Horizontal flip
	 */
	public final static int TRANS_MIRROR = 2;
	/**
	 * 180 degrees rotation
	 */
	public final static int TRANS_ROT180 = 3;
	/**
	 * 90 degrees clockwise rotation
	 */
	public final static int TRANS_ROT90 = 5;
	/**
	 * Horizontal flip and 180 degrees rotation
	 */
	public final static int TRANS_MIRROR_ROT180 = 1;
	/**
	 * Horizontal flip and 270 degrees clockwise rotation
	 */
	public final static int TRANS_MIRROR_ROT270 = 4;
	/**
	 * 270 degrees clockwise rotation
	 */
	public final static int TRANS_ROT270 = 6;
	/**
	 * Horizontal flip and 90 degrees clockwise rotation
	 */
	public final static int TRANS_MIRROR_ROT90 = 7;
	
}
